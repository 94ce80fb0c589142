/*
 * Butter Knife binder for SubApdapter$ViewHolder. Its constructor looks up the required thumb
 * ImageView, which throws if the id is missing or of the wrong type, and then throws
 * NullPointerException, so it never returns. unbind always throws IllegalStateException.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdero.hdcstudio.dev.evdero.R;

public class SubApdapter$ViewHolder_ViewBinding implements Unbinder {
    public SubApdapter$ViewHolder_ViewBinding(SubApdapter$ViewHolder viewHolder, View view) {
        ImageView thumb = Utils.findRequiredViewAsType(view, R.id.thumb, "field 'thumb'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
