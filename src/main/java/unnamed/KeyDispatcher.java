package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

/**
 * Dispatches a key event to the view hierarchy before the window callback's own handler.
 */
public final class KeyDispatcher {
    public interface KeyEventCallback extends KeyEventDispatcher.Component {
    }

    public static boolean dispatchKeyEvent(KeyEventCallback callback, View root, Window.Callback windowCallback, KeyEvent event) {
        return KeyEventDispatcher.dispatchKeyEvent(callback, root, windowCallback, event);
    }
}
