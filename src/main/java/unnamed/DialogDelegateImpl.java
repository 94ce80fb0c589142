package unnamed;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The delegate of a window: AppCompat's own, on the window's context.
 */
public class DialogDelegateImpl extends DialogDelegate {
    public DialogDelegateImpl(Context context, Window window, RequestTracker callback, Object host) {
        super(AppCompatDelegate.create(context, window, null));
    }
}
