package unnamed;

import android.widget.ImageView;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Handler for a five-star rating.
 */
public final class StarRatingListener5 extends StarRatingListener {
    public StarRatingListener5(MainActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(activity, 5, star1, star2, star3, star4, star5);
    }
}
