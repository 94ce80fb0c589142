/*
 * Shows a two-button dialog with a title and a message. onCreate inflates the layout, binds the
 * four views through ButterKnife, fills in the texts given to the constructor and sends each
 * button to the matching DialogCallback method before dismissing. Title, content and listener are
 * read when onCreate runs, so they have to be set before the dialog is first shown.
 */
package evdero.hdcstudio.dev.evdero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evdero.hdcstudio.dev.evdero.R;

public class BaseDialog extends Dialog {
    public String title;
    public String content;
    public DialogCallback listener;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.btnAgree)
    public Button btnAgree;
    @BindView(R.id.btnCancel)
    public Button btnCancel;

    public BaseDialog(Context context, String title, String content, DialogCallback listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_two_button);
        // Only outside touches are disabled. The back key can still cancel the dialog, and then
        // neither callback runs.
        setCanceledOnTouchOutside(false);
        // The window is stretched to full width with its height fitting the content. This step is
        // skipped when there is no window.
        if (getWindow() != null) getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and the setText calls below need the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                listener.onCancel();
                dismiss();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgree();
                dismiss();
            }
        });
    }

    /**
     * Hooks the caller supplies for the two buttons. Each press calls exactly one of them, and
     * then the dialog closes.
     */
    public interface DialogCallback {
        void onAgree();

        void onCancel();
    }
}
