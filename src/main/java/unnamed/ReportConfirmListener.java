/*
 * Reports one viewer when the dialog's agree action fires. It takes the shared API parameters,
 * adds the viewer's id, enqueues the report call, and shows a message or an error through the
 * listener's activity.
 */
package unnamed;

import java.util.Map;

import evdero.hdcstudio.dev.evdero.dialog.BaseDialog;
import evdero.hdcstudio.dev.evdero.net.response.ReportUserResponse;

/**
 * The report dialog's agree button: puts the viewer on the owner's blacklist and tells the result.
 */
public class ReportConfirmListener implements BaseDialog.DialogCallback {
    public final ViewerActionListener listener;
    public final Viewer viewer;

    public ReportConfirmListener(ViewerActionListener listener, Viewer viewer) {
        this.listener = listener;
        this.viewer = viewer;
    }

    @Override
    public void onAgree() {
        Map<String, String> params = ApiClient.commonParams();
        params.put("blackListUserId", viewer.userId);
        // The call is asynchronous, so the message or error appears only once the server answers.
        ApiClient.apiServices.reportUser(params).enqueue(new ApiResponseCallback<>(new ResponseCallback<ReportUserResponse>() {
            @Override
            public void onSuccess(ReportUserResponse response) {
                listener.activity.showMessage("User reported");
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                listener.activity.showError(errorMsg);
            }
        }));
    }

    /**
     * Cancel sends nothing, so the viewer is not reported.
     */
    @Override
    public void onCancel() {
    }
}
