package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;

/**
 * Handler for a four-star rating. It stores 4 in defaultState and shows the first 4 stars yellow.
 */
public final class StarRatingListener4 implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    @Override
    public final void onClick(View it) {
        activity.defaultState = 4;
        activity.setStarsBackground(star1, star2, star3, star4, star5, R.drawable.ic_star_gray);
        ArrayList<ImageView> list = new ArrayList<>();
        list.add(star1);
        list.add(star2);
        list.add(star3);
        list.add(star4);
        activity.setListBackground(list, R.drawable.ic_star_yellow);
    }

    public StarRatingListener4(MainActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }
}
