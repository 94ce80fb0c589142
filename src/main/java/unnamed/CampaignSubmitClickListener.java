/*
 * Handles the submit tap of the campaign form: it closes the dialog, checks the typed amount,
 * copies the form choices into the shared CampaignResult, then checks input, network and coin
 * balance before sending a create-campaign request. The request parameters start from
 * ApiClient.commonParams and add a millisecond timestamp with its checksum plus the campaign
 * fields. The reply goes through ApiResponseCallback to a CampaignCreateCallback that holds the
 * same activity and campaign. The activity's edValue, spinners, tvCoinConverted and coinRate must
 * be set up before any click.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.CreateCampaignActivity;

public class CampaignSubmitClickListener implements View.OnClickListener {

    public final CreateCampaignActivity activity;
    public final Dialog dialog;
    public final CampaignResult campaign;

    public CampaignSubmitClickListener(CreateCampaignActivity activity, Dialog dialog, CampaignResult campaign) {
        this.activity = activity;
        this.dialog = dialog;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View view) {

        // The dialog is dismissed first, so it closes even when the checks below stop the click.
        dialog.dismiss();

        // A value that is empty, not digits, too long for the form, or 0 ends the click with no
        // message. Surrounding spaces are ignored, as in the form's own check.
        String value = activity.edValue.getText().toString().trim();
        // The checks run left to right and stop at the first false one, so parseInt only runs on
        // text that passed the numeric check. Keeping the length under 9 caps the value at
        // 99999999, which fits in an int.
        if (CommonUtils.isNumeric(value) && value.length() < 9 && Integer.parseInt(value) > 0) {
            // The same trimmed text is parsed again, so leading zeros are dropped: "007" is stored
            // as "7".
            campaign.total = String.valueOf(Integer.parseInt(activity.edValue.getText().toString().trim()));
            // Watch time in seconds is 60 plus 30 per spinner step: position 0 gives 60 and
            // position 2 gives 120.
            campaign.time = String.valueOf((activity.spnWatchTime.getSelectedItemPosition() * 30) + 60);
            // Type and country are stored as spinner positions, not as labels.
            campaign.type = String.valueOf(activity.spnCategory.getSelectedItemPosition());
            campaign.countryId = String.valueOf(activity.spnCountry.getSelectedItemPosition());

            String str;
            CreateCampaignActivity activity = CampaignSubmitClickListener.this.activity;
            CampaignResult campaign = CampaignSubmitClickListener.this.campaign;
            // Each check below may set str, and later checks overwrite earlier ones. A lack of
            // coins therefore wins over no network, which wins over an invalid number. An empty
            // str means every check passed.
            if (!activity.tvCoinConverted.getText().toString().equals(activity.getString(R.string.invalid_number))) {
                if (!TextUtils.isEmpty(activity.edValue.getText().toString().trim())) {
                    str = "";
                } else {
                    str = activity.getString(R.string.pls_input_valid_number);
                }
            } else {
                str = activity.getString(R.string.pls_input_valid_number);
            }
            if (!CommonUtils.isNetworkAvailable(activity)) {
                str = activity.getString(R.string.no_internet);
            }
            // Cost grows by half for each watch-time step.
            if (((double) Integer.parseInt(campaign.getTotal())) * activity.coinRate * ((((double) activity.spnWatchTime.getSelectedItemPosition()) * 0.5d) + 1.0d) > Double.parseDouble(SubExApplication.userPoint)) {
                str = activity.getString(R.string.not_enough_coin);
            }
            if (!TextUtils.isEmpty(str)) {
                // Only the last message set is shown, and the method returns before the loading
                // view appears or any request is sent.
                CampaignSubmitClickListener.this.activity.showMessage(str);
                return;
            }
            CommonUtils.hideKeyboard(CampaignSubmitClickListener.this.activity);
            CreateCampaignActivity activity2 = CampaignSubmitClickListener.this.activity;
            CampaignResult campaign2 = CampaignSubmitClickListener.this.campaign;
            String channelName = PreferenceHelper.getString("pref_channel_name");
            // The current time is sent both as millis and, through CommonUtils.checksum, as
            // checksum.
            String millis = String.valueOf(System.currentTimeMillis());
            String valueOf = CommonUtils.checksum(millis);
            activity2.showLoading(activity2.getString(R.string.loading), false);
            String country = campaign2.getCountry();
            String videoTime = campaign2.getVideoTime();
            String type = campaign2.getType();
            String total = campaign2.getTotal();
            String thumb = campaign2.getThumb();
            String sourceName = campaign2.getSourceName();
            String sourceId = campaign2.getSourceId();
            CampaignCreateCallback param = new CampaignCreateCallback(activity2, campaign2);
            // userName comes from the stored preference "pref_channel_name", not from the
            // campaign.
            Map<String, String> commonParams = ApiClient.commonParams();
            commonParams.put("millis", millis);
            commonParams.put("checksum", valueOf);
            commonParams.put("type", type);
            commonParams.put("total", total);
            commonParams.put("thumbUrl", thumb);
            commonParams.put("userName", channelName);
            commonParams.put("videoName", sourceName);
            commonParams.put("videoId", sourceId);
            commonParams.put("videoTime", videoTime);
            commonParams.put("countryId", country);
            // The request is queued asynchronously, and CampaignCreateCallback receives the result
            // for this activity and campaign.
            ApiClient.apiServices.createCampaign(commonParams).enqueue(new ApiResponseCallback<>(param));
        }
    }
}
