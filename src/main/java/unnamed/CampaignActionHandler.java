package unnamed;

/**
 * The new-campaign list's handler, read by the row listeners through NewCampaignAdapter.listener.
 */
public interface CampaignActionHandler {
}
