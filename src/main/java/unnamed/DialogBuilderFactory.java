package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogBuilderFactory {

    /**
     * An alert dialog builder whose content view is set through params.customView.
     */
    public static class DialogBuilder extends AlertDialog.Builder {
        public final Params params = new Params();

        public DialogBuilder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog create() {
            setView(params.customView);
            return super.create();
        }
    }

    public static class Params {
        public View customView;
    }
}
