/*
 * Draws a square circular progress wheel with centred text that can span several lines. The
 * constructor reads styled attributes, then takes bar length, bar width, rim width and text size
 * from dimension resources, and finally sets the text to "15" at size 100. onMeasure keeps the
 * view square, and onSizeChanged works out the centring padding and the two ring rectangles, then
 * configures every Paint. onDraw uses that state to draw the rings, a progress arc starting at 12
 * o'clock, a filled centre disc and the text. Because the paints are set up only in onSizeChanged,
 * color fields changed after layout show only after the next size change.
 */
package evdero.hdcstudio.dev.evdero.earncoin.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import evdero.hdcstudio.dev.evdero.R;

public class ProgressView extends View {
    /**
     * Copied from onSizeChanged; they hold the same values that getWidth and getHeight return
     * there.
     */
    public int height = 0;
    public int width = 0;
    public float barLength = 60;
    public float barWidth = 35;
    public float rimWidth = 35;
    public float textSize = 120;
    public float offset = 0;
    /**
     * Each holds the view's own padding plus half of the space left over on that axis, so the
     * square sits centred; the getPadding overrides return these values, and they are 0 until the
     * first onSizeChanged.
     */
    public int innerTop = 0;
    public int innerBottom = 0;
    public int innerLeft = 0;
    public int innerRight = 0;
    public int progressColor = 0xFFF9A825;
    public int progressRimColor = 0xFFFBC02D;

    public int secondaryColor = 0xFF7CB342;
    public int secondaryRimColor = 0xFF8BC34A;

    public int tertiaryColor = 0xFF7CB342;
    public int tertiaryRimColor = 0xFF8BC34A;

    public int circleColor = 0xFFFFFFFF;
    public int rimColor = 0xAADDDDDD;

    public int textColor = 0xff000000;

    public Paint barPaint = new Paint();
    public Paint rimPaint = new Paint();
    public Paint secondaryBarPaint = new Paint();
    public Paint secondaryRimPaint = new Paint();
    public Paint tertiaryPaint = new Paint();
    public Paint circlePaint = new Paint();
    public Paint outerRimPaint = new Paint();
    public Paint textPaint = new Paint();
    /**
     * Replaced in onSizeChanged; innerBounds carries the progress bar and centre disc, and
     * outerBounds sits one barWidth further out for the rim arc.
     */
    public RectF innerBounds = new RectF();
    public RectF outerBounds = new RectF();

    public float spacing = 2;
    public int spinDuration = 10;

    /**
     * Degrees swept clockwise from 12 o'clock, so the default of 90 fills a quarter of the ring
     * and 360 fills all of it.
     */
    public float sweepAngle = 90;

    public String text = "";
    /**
     * Set only by setText; onDraw draws one line per element.
     */
    public String[] textLines = new String[0];

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The array must be recycled once read, which happens after the last attribute below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);

        barWidth = (int) typedArray.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);

        rimWidth = (int) typedArray.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);

        spacing = (int) typedArray.getDimension(R.styleable.ProgressWheel_spinSpeed, spacing);

        barLength = (int) typedArray.getDimension(R.styleable.ProgressWheel_barLen, barLength);

        spinDuration = typedArray.getInteger(R.styleable.ProgressWheel_delayMillis, spinDuration);

        // A negative delay from XML falls back to the default of 10.
        if (spinDuration < 0) {

            spinDuration = 10;

        }

        // setText splits the string, so it is only called when the attribute actually has a value.
        if (typedArray.hasValue(R.styleable.ProgressWheel_text)) {

            setText(typedArray.getString(R.styleable.ProgressWheel_text));

        }

        progressColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, progressColor);
        progressRimColor = typedArray.getColor(R.styleable.ProgressWheel_contourColor, progressRimColor);
        secondaryColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, secondaryColor);
        secondaryRimColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, secondaryRimColor);

        tertiaryColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, tertiaryColor);
        tertiaryRimColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, tertiaryRimColor);

        textColor = typedArray.getColor(R.styleable.ProgressWheel_textColor, textColor);
        rimColor = typedArray.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
        circleColor = typedArray.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
        // The cast drops the fraction, so a 40.7px attribute becomes 40.
        textSize = (int) typedArray.getDimension(R.styleable.ProgressWheel_textSize, textSize);
        offset = typedArray.getDimension(R.styleable.ProgressWheel_contourSize, offset);
        typedArray.recycle();

        Resources resources = context.getResources();

        // These resource dimensions replace any values read from the attributes above for the same
        // four fields.
        barLength = resources.getDimension(R.dimen.barLength);
        barWidth = resources.getDimension(R.dimen.barWidth);
        rimWidth = resources.getDimension(R.dimen.rimWidth);
        textSize = resources.getDimension(R.dimen.textSize);

        // Both calls run after the attribute and resource steps, so the wheel starts with the text
        // "15" at text size 100 pixels whatever the XML held.
        setText("15");
        setTextSize(100);
    }

    /**
     * The four padding getters return the centring values from onSizeChanged; code that needs the
     * view's real padding calls super.getPadding* instead.
     */
    @Override
    public int getPaddingBottom() {
        return innerBottom;
    }

    @Override
    public int getPaddingLeft() {
        return innerLeft;
    }

    @Override
    public int getPaddingRight() {
        return innerRight;
    }

    @Override
    public int getPaddingTop() {
        return innerTop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360 degree sweep draws a full ring, so both rim circles are drawn first and the
        // progress arcs are painted over them.
        canvas.drawArc(innerBounds, 360, 360, false, outerRimPaint);
        canvas.drawArc(outerBounds, 360, 360, false, outerRimPaint);
        // -90 puts the arc's start at 12 o'clock, and sweepAngle extends it clockwise.
        canvas.drawArc(innerBounds, -90, sweepAngle, false, barPaint);
        canvas.drawArc(outerBounds, -90, sweepAngle, false, rimPaint);
        // The filled disc is drawn after the arcs, so it covers the inner half of the inner ring's
        // stroke and sits behind the text.
        canvas.drawArc(innerBounds, 360, 360, false, circlePaint);


        // Example: ascent -90 and descent 20 give centerHeight 110 and textOffset 35, so a
        // baseline at centre+35 puts the glyph box from centre-55 to centre+55.
        float centerHeight = textPaint.descent() - textPaint.ascent();
        float textOffset = (centerHeight / 2) - textPaint.descent();

        // Each line sits one text height below the one before, and the block stays centred.
        float baseline = getHeight() / 2 + textOffset - (textLines.length - 1) * centerHeight / 2;
        // With two lines and centerHeight 110, the first baseline moves up 55 and the second lands
        // 110 below it.
        for (String lineText : textLines) {
            // Half the measured width is subtracted from the horizontal centre, so each line is
            // centred on its own.
            float lineWidth = textPaint.measureText(lineText) / 2;
            canvas.drawText(lineText, getWidth() / 2 - lineWidth, baseline, textPaint);
            baseline += centerHeight;
        }

    }

    /**
     * Padding here comes from the overridden getters, which hold the centring values from the
     * previous onSizeChanged. Example: exact specs of 400x300 with no padding give size 300 and a
     * 300x300 result, and if either spec is unspecified the larger side is used instead.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        int widthWithoutPadding = viewWidth - getPaddingLeft() - getPaddingRight();
        int heightWithoutPadding = viewHeight - getPaddingTop() - getPaddingBottom();

        int size = 0;

        int widthMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {

            size = Math.max(heightWithoutPadding, widthWithoutPadding);

        } else {

            if (widthWithoutPadding > heightWithoutPadding) {
                size = heightWithoutPadding;
            } else {
                size = widthWithoutPadding;
            }

        }

        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

        // The shorter side decides the square, and the leftover is split evenly. For example,
        // 400x300 gives squareSize 300, so 50 is added to the view's own left and right padding.
        int squareSize = Math.min(width, height);

        // At most one of these two differences is non-zero, because squareSize equals the shorter
        // side.
        int widthDifference = this.width - squareSize;
        int heightDifference = this.height - squareSize;

        innerTop = super.getPaddingTop() + (heightDifference / 2);
        innerBottom = super.getPaddingBottom() + (heightDifference / 2);
        innerLeft = super.getPaddingLeft() + (widthDifference / 2);
        innerRight = super.getPaddingRight() + (widthDifference / 2);

        int width = getWidth();
        int height = getHeight();
        // innerBounds is inset 2*barWidth from the square and outerBounds lies barWidth outside
        // it, so the two strokes of width barWidth meet edge to edge. Example: square 300 and
        // barWidth 20 give an inner rect from 40 to 260 and an outer rect from 20 to 280, and the
        // outer stroke covers 10 to 30.
        innerBounds = new RectF(innerLeft + barWidth * 2, innerTop + barWidth * 2, width - innerRight - barWidth * 2, height - innerBottom - barWidth * 2);
        outerBounds = new RectF(innerBounds.left - barWidth, innerBounds.top - barWidth, innerBounds.right + barWidth, innerBounds.bottom + barWidth);

        // The color and width fields are copied into the paints only here, so they must be set
        // before layout or before the next size change.
        barPaint.setColor(progressColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Style.STROKE);
        barPaint.setStrokeWidth(barWidth);


        rimPaint.setColor(progressRimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);


        secondaryBarPaint.setColor(secondaryColor);
        secondaryBarPaint.setAntiAlias(true);
        secondaryBarPaint.setStyle(Style.STROKE);
        secondaryBarPaint.setStrokeWidth(barWidth);

        secondaryRimPaint.setColor(secondaryRimColor);
        secondaryRimPaint.setAntiAlias(true);
        secondaryRimPaint.setStyle(Style.STROKE);
        secondaryRimPaint.setStrokeWidth(barWidth);

        tertiaryPaint.setColor(tertiaryColor);
        tertiaryPaint.setAntiAlias(true);
        tertiaryPaint.setStyle(Style.STROKE);
        tertiaryPaint.setStrokeWidth(barWidth);


        outerRimPaint.setColor(rimColor);
        outerRimPaint.setAntiAlias(true);
        outerRimPaint.setStyle(Style.STROKE);
        outerRimPaint.setStrokeWidth(rimWidth);

        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setStyle(Style.FILL);
        textPaint.setAntiAlias(true);
        // This applies the current textSize, which setTextSize has already pushed to the paint.
        textPaint.setTextSize(textSize);
        invalidate();

    }


    /**
     * The value is used directly as degrees, so 360 gives a full ring; postInvalidate lets this be
     * called off the UI thread.
     */
    public void setProgress(int i) {
        sweepAngle = i;
        postInvalidate();
    }

    /**
     * A null text throws NullPointerException at split. Trailing empty lines are dropped by split,
     * and nothing is redrawn until the next draw.
     */
    public void setText(String text) {
        this.text = text;
        this.textLines = text.split("\n");
    }

    /**
     * The size is in pixels. It is also applied in onSizeChanged, and this method does not
     * invalidate the view.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (textPaint != null)
            this.textPaint.setTextSize(this.textSize);
    }
}
