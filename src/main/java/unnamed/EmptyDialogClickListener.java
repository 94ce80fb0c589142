package unnamed;

import android.content.DialogInterface;

/**
 * Shared no-op listener: onClick changes nothing and ignores which button was pressed.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
