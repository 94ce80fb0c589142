/*
 * Sends a remove-campaign request when the confirm button of a dialog is tapped, then updates the
 * owning fragment's list from the reply. onClick shows a loading indicator, adds the campaign id
 * to the shared request parameters, queues the call asynchronously and closes the dialog straight
 * away without waiting. The callback later hides the indicator and either toasts a failure or
 * removes the row.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignAdapter;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignFragment;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

public class CampaignRemoveClickListener implements View.OnClickListener {
    public final CampaignFragment fragment;

    public final CampaignInfo info;

    public final int position;

    public final Dialog dialog;

    public CampaignRemoveClickListener(CampaignFragment campaignFragment, CampaignInfo campaignInfo, int i, Dialog dialog) {
        this.fragment = campaignFragment;
        this.info = campaignInfo;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showLoading("",
                false);
        String campagnId = this.info.getCampagnId();
        ResponseCallback callback = new ResponseCallback<BaseResponse>() {
            @Override
            public void onFailure(String s, int i) {
                fragment.hideLoading();
                Toast.makeText(fragment.getContext(),
                        "Remove campaign fail. Try again.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                fragment.hideLoading();
                CampaignAdapter campaignAdapter = fragment.adapter;
                int i = position;
                if (campaignAdapter.items != null) {
                    // Removes by index, so a position of 2 drops the third row; the row stays if
                    // the request failed.
                    campaignAdapter.items.remove(i);
                    campaignAdapter.notifyDataSetChanged();
                }
            }
        };
        Map<String, String> params = ApiClient.commonParams();
        params.put("campaignId", campagnId);
        ApiClient.apiServices.removeCampaign(params).enqueue(new ApiResponseCallback(callback));
        // The dialog closes before the reply arrives; the loading indicator covers the wait.
        this.dialog.dismiss();
    }
}
