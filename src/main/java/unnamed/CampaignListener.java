package unnamed;

/**
 * Has no methods. CampaignFragment implements it, and the row listeners cast it back to the fragment.
 */
public interface CampaignListener {
}
