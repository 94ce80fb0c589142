/*
 * A text view that tints each compound drawable with one color. The color comes from the tintColor
 * attribute and defaults to black when the attribute is absent. The overridden setter replaces
 * each non-null drawable with the result of Preconditions.tint for that color, and null slots stay
 * null. The constructor reads the color first and then passes the drawables already on the view
 * back through that setter, so those set in XML are tinted as well. Later calls with new drawables
 * use the same color, and changing tintColor does not retint drawables that are already set.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import evdero.hdcstudio.dev.evdero.R;

import unnamed.Preconditions;

public class TintDrawableTextView extends AppCompatTextView {
    public int tintColor;

    public TintDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TintDrawableTextView, defStyle, 0);
        tintColor = a.getColor(R.styleable.TintDrawableTextView_tintColor, Color.BLACK);
        a.recycle();

        // Slots run left, top, right, bottom, and this call must come after tintColor is assigned
        // on the line above.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(
                left != null ? Preconditions.tint(left, tintColor) : null,
                top != null ? Preconditions.tint(top, tintColor) : null,
                right != null ? Preconditions.tint(right, tintColor) : null,
                bottom != null ? Preconditions.tint(bottom, tintColor) : null);
    }

}
