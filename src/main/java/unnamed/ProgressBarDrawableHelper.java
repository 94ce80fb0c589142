/*
 * Reads a ProgressBar's indeterminate and progress drawables from XML attributes and rebuilds them
 * so bitmaps tile horizontally inside rounded shapes. tileDrawable walks the drawable tree,
 * recursing into wrapped and layer drawables. It turns each BitmapDrawable into a ShapeDrawable
 * with a repeating BitmapShader, clipped when the layer shows progress. Animation frames are
 * converted one by one and pinned to full level.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarDrawableHelper {

    /**
     * The order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Holds the first bitmap tileDrawable meets; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;
    public final ProgressBar progressBar;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyStyle(AttributeSet attributeSet, int defStyleAttr) {
        // The styled attributes are recycled only after both drawables have been read.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, PROGRESS_ATTRS, defStyleAttr, 0);
        Drawable h = obtainStyledAttributes.getDrawable(0);
        if (h != null) {
            // Only an AnimationDrawable is rebuilt for the indeterminate slot; any other drawable
            // is set as given, untiled.
            this.progressBar.setIndeterminateDrawable(h instanceof AnimationDrawable ? tileAnimationDrawable((AnimationDrawable) h) : h);
        }
        Drawable h2 = obtainStyledAttributes.getDrawable(1);
        if (h2 != null) {
            // false leaves the top level unclipped; clipping is decided per layer during the
            // recursion.
            this.progressBar.setProgressDrawable(tileDrawable(h2, false));
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Copies the one-shot flag and each frame's duration into a new AnimationDrawable. Each frame
     * is tiled with clipping and set to level 10000, the highest drawable level, so its
     * ClipDrawable shows full width. The new drawable gets the same level.
     */
    private Drawable tileAnimationDrawable(AnimationDrawable animationDrawable) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.setOneShot(animationDrawable.isOneShot());
        for (int i = 0; i < numberOfFrames; i++) {
            Drawable drawable2 = tileDrawable(animationDrawable.getFrame(i), true);
            drawable2.setLevel(10000);
            drawable.addFrame(drawable2, animationDrawable.getDuration(i));
        }
        drawable.setLevel(10000);
        return drawable;
    }

    public final Drawable tileDrawable(Drawable drawable, boolean shouldBeClipDrawable) {
        if (drawable instanceof WrappedDrawable) {
            Drawable unwrap = ((WrappedDrawable) drawable).getWrappedDrawable();
            // The wrapper is tiled in place: its inner drawable is replaced and the same wrapper
            // object is returned below.
            if (unwrap != null) {
                ((WrappedDrawable) drawable).setWrappedDrawable(tileDrawable(unwrap, shouldBeClipDrawable));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawables = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    Drawable drawable2 = layerDrawable.getDrawable(i);
                    // Layers with id progress or secondaryProgress are clipped so they fill
                    // according to the level; other layers are tiled unclipped.
                    boolean z = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    drawables[i] = tileDrawable(drawable2, z);
                }
                LayerDrawable layerDrawable2 = new LayerDrawable(drawables);
                // Ids are copied across so layers stay findable by id, such as the progress layer
                // whose level the bar sets.
                for (int i = 0; i < numberOfLayers; i++) {
                    layerDrawable2.setId(i, layerDrawable.getId(i));
                }
                return layerDrawable2;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.tileBitmap == null) {
                    this.tileBitmap = bitmap;
                }
                // Every corner gets x and y radii of 5 pixels; the null arguments mean no inner
                // cutout.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                // REPEAT tiles the bitmap along x and CLAMP extends its edge pixels along y. The
                // source drawable's color filter is carried over.
                shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // Clipped horizontally from the left, so the visible width follows the level; for
                // example, 5000 shows half.
                return shouldBeClipDrawable
                        ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
            }
        }
        // Drawables of any other type come back unchanged.
        return drawable;
    }
}
