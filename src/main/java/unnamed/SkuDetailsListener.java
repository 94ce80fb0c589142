/*
 * Billing callback that stores the first SkuDetails returned on the video viewer activity and then
 * calls a() on it. A null or empty list leaves the activity's skuDetails as it was.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;

import evdero.hdcstudio.dev.evdero.earncoin.VideoViewerActivity;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final VideoViewerActivity activity;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        VideoViewerActivity activity = this.activity;
        // Throws NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            activity.skuDetails = (SkuDetails) skuDetailsList.get(0);
            activity.skuDetails.a();
        }
    }

    public SkuDetailsListener(VideoViewerActivity activity) {
        this.activity = activity;
    }
}
