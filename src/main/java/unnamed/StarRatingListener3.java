package unnamed;

import android.widget.ImageView;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Handler for a three-star rating.
 */
public final class StarRatingListener3 extends StarRatingListener {
    public StarRatingListener3(MainActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(activity, 3, star1, star2, star3, star4, star5);
    }
}
