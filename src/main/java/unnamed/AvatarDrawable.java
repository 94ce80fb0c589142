/*
 * Draws a filled circle in one colour with a centred white initial. Both are drawn with a single
 * Paint whose colour is switched between the two draws, so alpha and the colour filter apply to
 * both.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * A round avatar: the e-mail's first letter in white on the given colour.
 */
public class AvatarDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int color;
    public final String letter;

    public AvatarDrawable(Context context, String color, String email, int textSizeDp) {
        // Color.parseColor throws IllegalArgumentException on an unknown colour name or malformed
        // hex, so the colour must be valid when the drawable is made.
        this.color = Color.parseColor(color);
        // An empty or null e-mail leaves the circle with no letter; otherwise only its first
        // character is kept, in upper case.
        this.letter = TextUtils.isEmpty(email) ? "" : email.substring(0, 1).toUpperCase();
        paint.setTextSize(CommonUtils.dpToPx(context, textSizeDp));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setColor(color);
        // The radius is half the shorter side, so bounds 100 by 60 give a circle of radius 30
        // centred in them.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        paint.setColor(Color.WHITE);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the glyph vertically. Example: ascent -30 and descent 8 lower it by 11.
        canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay empty.
        return PixelFormat.TRANSLUCENT;
    }
}
