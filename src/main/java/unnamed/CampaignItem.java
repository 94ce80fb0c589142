/*
 * Builds a list row as a CampaignResult from either a found video or a stored search, carrying its
 * id, thumbnail and title.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;

/**
 * A row of the new-campaign list: a video found from a URL or one from the search history. It is
 * the CampaignResult that CreateCampaignActivity receives.
 */
public class CampaignItem extends CampaignResult {

    public CampaignItem(CampaignResult result) {
        super(result.sourceId, result.thumbUrl);
        this.sourceName = result.sourceName;
    }

    /**
     * The history's videoId, videoThumb and videoTitle fill the same fields that a found video's
     * sourceId, thumbUrl and sourceName fill.
     */
    public CampaignItem(SearchHistory history) {
        super(history.videoId, history.videoThumb);
        this.sourceName = history.videoTitle;
    }
}
