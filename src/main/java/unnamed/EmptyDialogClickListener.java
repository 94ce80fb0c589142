package unnamed;

import android.content.DialogInterface;

import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;

/**
 * Shared no-op listener: onClick reads dialogFlag but changes nothing and ignores which button was
 * pressed.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int dialogFlag = VideoViewerActivity.NO_RESULT;
    }
}
