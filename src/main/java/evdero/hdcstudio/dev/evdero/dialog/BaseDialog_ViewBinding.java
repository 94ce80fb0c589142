/*
 * Fills and clears the four view fields of a BaseDialog. The constructor looks up each id in the
 * source view and casts it, and it fails if a view is missing or has the wrong type. unbind sets
 * the fields back to null so that the dialog stops holding the views.
 */
package evdero.hdcstudio.dev.evdero.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        BaseDialog target = this.target;
        // Because the first call clears target, a second unbind throws instead of quietly clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnAgree = null;
        target.btnCancel = null;
    }
}
