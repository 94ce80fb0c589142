/*
 * Holds the campaign detail activity so report handling can reach its message and error display;
 * it declares no methods of its own.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.myaccount.detail.CampaignDetailActivity;
import evdero.hdcstudio.dev.evdero.myaccount.detail.DetailCampaignAdapter;

/**
 * The viewer list's item listener. It only holds the activity, which the report path reads.
 */
public class ViewerActionListener implements DetailCampaignAdapter.ItemListener {
    public final CampaignDetailActivity activity;

    public ViewerActionListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }
}
