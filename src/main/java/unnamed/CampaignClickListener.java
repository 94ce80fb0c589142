/*
 * Handles a click on a campaign row by opening VideoViewerActivity. The intent carries the
 * campaign's ids and display strings, plus the list screen's sort order and spinner positions. The
 * adapter's listener is cast to VideoFragment, and when no listener is set the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignInfo;
import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;
import evdero.hdcstudio.dev.evdero.earncoin.view.ViewAdapter;

public class CampaignClickListener implements View.OnClickListener {
    public final ViewAdapter.ViewHolder holder;
    public final CampaignInfo campaign;

    public CampaignClickListener(ViewAdapter.ViewHolder holder, CampaignInfo campaign) {
        this.holder = holder;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        ViewAdapter.ItemListener listener = holder.adapter.listener;
        if (listener != null) {
            CampaignInfo info = campaign;
            // Throws ClassCastException if the adapter's listener is any implementation other than
            // VideoFragment.
            VideoFragment fragment = (VideoFragment) listener;
            Intent intent = new Intent(fragment.getContext(), VideoViewerActivity.class);
            intent.putExtra("campaignId", info.getCampagnId());
            intent.putExtra("videoId", info.getSourceId());
            intent.putExtra("orderBy", fragment.orderBy);
            intent.putExtra("watchTime", info.getVideoTimeDisplay());
            intent.putExtra("category", info.getTypeDisplay());
            // Category and country are each sent twice, as the campaign's display text and as the
            // spinner's selected index.
            intent.putExtra("category_value", fragment.categorySpinner.getSelectedItemPosition());
            intent.putExtra("country", info.getCountryDisplay());
            intent.putExtra("country_value", fragment.countrySpinner.getSelectedItemPosition());
            // coinForVid is sent only when a video time is present. Both coinReceiveCampaign and the video
            // time must parse as numbers. For example, rate 2 and time 90 give 2 × 1.5 = 3, sent
            // as the string "3".
            if (!TextUtils.isEmpty(info.getVideoTime())) {
                double ratio = Double.parseDouble(SubExApplication.coinReceiveCampaign);
                double coin = ratio * (Double.parseDouble(info.getVideoTime()) / 60);
                // Math.round rounds half up, so a coin value of 2.5 becomes 3 before it is turned
                // into a string.
                long vid = Math.round(coin);
                intent.putExtra("coinForVid", vid + "");
            }
            // getActivity returns null once the fragment is detached, so the fragment must still
            // be attached when the click arrives.
            fragment.getActivity().startActivity(intent);
        }
    }
}
