/*
 * Draws text over its own image. super.onDraw paints the bubble image stretched to fit, then
 * onDraw wraps the text to the padded width in a centred StaticLayout and centres it vertically.
 * Colour and typeface are put on the shared paint at every draw. setTextColor redraws at once,
 * while changes to the public text or typeface fields show only after the view is invalidated.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * A speech bubble: its image is the bubble background, and its text is drawn centred over it in
 * textColor and typeface. A tap hands the bubble to its operation listener.
 */
public class BubbleTextView extends ImageView {
    public String text = "";
    public String lastText = "";
    public int textColor = Color.BLACK;
    public Typeface typeface;
    public final DisplayMetrics displayMetrics;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are in sp. Only currentTextSize's starting value reaches the paint, and it is
     * converted in the constructor.
     */
    public float initialTextSize = 14f;
    public float currentTextSize = 14f;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayMetrics = context.getResources().getDisplayMetrics();
        // Example: at a scaled density of 2.0, 14 sp gives a paint size of 28 pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, currentTextSize, displayMetrics));
        // FIT_XY stretches the bubble image over the whole view without keeping its aspect ratio,
        // so the text area matches the bubble.
        setScaleType(ScaleType.FIT_XY);
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setOperationListener(BubbleOperationListener listener) {
        // Each call replaces the view's click listener; the lambda passes this view to onEdit, not
        // the tapped argument.
        setOnClickListener(v -> listener.onEdit(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no text, or no width left after padding, only the image is drawn.
        if (text == null || text.isEmpty() || width <= 0) return;
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        // A new layout is built on every draw, so the wrapping follows the current width and text.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // Example: a 200 px tall view with a 60 px layout starts the text at 70 px. A layout
        // taller than the view starts at 0 and runs past the bottom.
        canvas.translate(getPaddingLeft(), Math.max(0, (getHeight() - layout.getHeight()) / 2f));
        layout.draw(canvas);
        // restore undoes the translate, so later drawing on the canvas is not shifted.
        canvas.restore();
    }
}
