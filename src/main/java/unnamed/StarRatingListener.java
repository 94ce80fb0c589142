/*
 * Bound to one rating value and the five star views. A click saves the rating on the activity,
 * resets all five stars to gray, and then turns the first rating stars yellow.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Handler for a rating of {@code rating} stars: stores it in defaultState and shows that many stars
 * yellow.
 */
public class StarRatingListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int rating;
    public final ImageView[] stars;

    @Override
    public final void onClick(View it) {
        activity.defaultState = rating;
        activity.setStarsBackground(stars[0], stars[1], stars[2], stars[3], stars[4], R.drawable.ic_star_gray);
        // subList(0, rating) picks the first rating stars: for rating 3 that is stars[0] to
        // stars[2], while stars[3] and stars[4] stay gray.
        activity.setListBackground(new ArrayList<>(Arrays.asList(stars).subList(0, rating)), R.drawable.ic_star_yellow);
    }

    public StarRatingListener(MainActivity activity, int rating, ImageView... stars) {
        this.activity = activity;
        this.rating = rating;
        this.stars = stars;
    }
}
