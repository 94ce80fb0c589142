/*
 * Resets MainActivity's back-press count to zero when run, so a later back press counts as the
 * first again.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Posted after the first counted back press: the second press must come before this runs.
 */
public final class ExitResetRunnable implements Runnable {
    public final MainActivity activity;

    public ExitResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressCount = 0;
    }
}
