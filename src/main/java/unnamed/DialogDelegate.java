package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

/**
 * Hands a dialog's content, title, window and lifecycle calls on to an AppCompatDelegate.
 */
public class DialogDelegate {
    public static final ObjectArraySet<WeakReference<DialogDelegate>> activeDelegates = new ObjectArraySet<>();
    public final AppCompatDelegate delegate;

    public DialogDelegate(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    public void setTheme(int themeId) {
        delegate.setTheme(themeId);
    }

    public void onCreate(Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    public void installViewFactory() {
        delegate.installViewFactory();
    }

    public boolean requestWindowFeature(int featureId) {
        return delegate.requestWindowFeature(featureId);
    }

    public <T extends View> T findViewById(int id) {
        return delegate.findViewById(id);
    }

    public void setContentView(int layoutResId) {
        delegate.setContentView(layoutResId);
    }

    public void setContentView(View view) {
        delegate.setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        delegate.setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        delegate.addContentView(view, params);
    }

    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }

    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    public void onStop() {
        delegate.onStop();
    }

    public void onDestroy() {
        delegate.onDestroy();
    }
}
