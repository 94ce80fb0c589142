/*
 * Ties the new-campaign list's handler to its NewCampaignActivity, whose database
 * DeleteCampaignTask reaches through host.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.myaccount.newcampaign.NewCampaignActivity;

public class CampaignActionHandlerImpl implements CampaignActionHandler {
    public final NewCampaignActivity host;

    public CampaignActionHandlerImpl(NewCampaignActivity host) {
        this.host = host;
    }
}
