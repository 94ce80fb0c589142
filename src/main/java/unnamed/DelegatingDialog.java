/*
 * The constructor resolves a theme, applies it to the delegate and starts the delegate. onCreate
 * installs the delegate's view factory, and onStop and dismiss pass stop and destroy on to it.
 * Titles go to both the platform window and the delegate. Key events detour through
 * KeyEventDispatcher with keyEventCallback and come back through dispatchKeyEventSuper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

/**
 * Dialog that forwards content, title, menu and lifecycle calls to an AppCompatDelegate, which is
 * created on first use.
 */
public class DelegatingDialog extends Dialog implements AppCompatCallback {

      /**
       * Null until the first getDelegate call, so other code should read it through getDelegate.
       */
      public AppCompatDelegate delegate;
      /**
       * Field initializers run after the Dialog constructor returns, so this callback does not
       * exist during that constructor.
       */
      public final KeyEventDispatcher.Component keyEventCallback = new KeyEventDispatcher.Component() {
            @Override
            public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
                return DelegatingDialog.this.dispatchKeyEventSuper(keyEvent);
            }
        };

    /**
     * A themeId of 0 is resolved to the dialogTheme resourceId twice: once for super and again for
     * the delegate, and both get the same id. A nonzero id passes through to both unchanged.
     */
    public DelegatingDialog(Context context, int themeId) {
        super(context, resolveThemeId(context, themeId));
        final AppCompatDelegate delegate = this.getDelegate();
        if (themeId == 0) {
            final TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeId = typedValue.resourceId;
        }
        delegate.setTheme(themeId);
        // Starts the delegate with no saved state; onCreate(bundle) calls the delegate's onCreate
        // again when the dialog is first shown.
        delegate.onCreate(null);
    }

    // Falls back to the theme's dialogTheme attribute when no theme id is given
    private static int resolveThemeId(Context context, int themeId) {
        if (themeId == 0) {
            final TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            return typedValue.resourceId;
        }
        return themeId;
    }

    @Override
    public void addContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.getDelegate().addContentView(view, layoutParams);
    }

    /**
     * Invoked by keyEventCallback; it goes to Dialog's handler directly rather than to the
     * override in this class.
     */
    public boolean dispatchKeyEventSuper(final KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Creation uses getWindow(), which Dialog's constructor has already set up before this class's
     * constructor body runs.
     */
    public AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this.getContext(), this.getWindow(), this);
        }
        return this.delegate;
    }

    /**
     * The AppCompatCallback methods do nothing, and onWindowStartingSupportActionMode always
     * returns null.
     */
    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }

    public boolean supportRequestWindowFeature(final int n) {
        // Returns the delegate's answer on whether the feature was accepted.
        return this.getDelegate().requestWindowFeature(n);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The delegate is destroyed after the window is dismissed. The field keeps that destroyed
        // delegate, because getDelegate only creates one while the field is null.
        this.getDelegate().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        // Key events go through KeyEventDispatcher. The callback reaches Dialog's own handler through
        // dispatchKeyEventSuper; calling this.dispatchKeyEvent there would recurse.
        return KeyEventDispatcher.dispatchKeyEvent(this.keyEventCallback, this.getWindow().getDecorView(), this, keyEvent);
    }

    @Override
    public <T extends View> T findViewById(final int n) {
        // The lookup goes through the delegate so that views placed by its setContentView are
        // found.
        return this.getDelegate().findViewById(n);
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // installViewFactory must come before super.onCreate; otherwise any layout inflated during
        // creation would miss the delegate's view factory.
        this.getDelegate().installViewFactory();
        super.onCreate(bundle);
        this.getDelegate().onCreate(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public void setContentView(final int n) {
        this.getDelegate().setContentView(n);
    }

    @Override
    public void setTitle(final CharSequence charSequence) {
        super.setTitle(charSequence);
        this.getDelegate().setTitle(charSequence);
    }

    @Override
    public void setContentView(final View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public void setTitle(final int n) {
        super.setTitle(n);
        // The delegate takes a CharSequence here, so the resource id is resolved to its string
        // first.
        this.getDelegate().setTitle((CharSequence)this.getContext().getString(n));
    }
}
