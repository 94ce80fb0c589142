package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class AppAlertDialog {

    /**
     * An alert dialog builder whose content view is set through params.view.
     */
    public static class Builder extends AlertDialog.Builder {
        public final Params params = new Params();

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog create() {
            setView(params.view);
            return super.create();
        }
    }

    public static class Params {
        public View view;
    }
}
