/*
 * Custom View that draws from another object's state on every onDraw, casting its stored callback
 * according to mode. In mode 0 it reads the arc bounds, sweep, progress and paints of a
 * ContainerVideoView and calls invalidate, so it keeps redrawing as those values change. In mode 1
 * it reads the name, colour, alignment, typeface and sizes of a NamePoemResultactivity1. It also
 * writes textX, textY and letter back into that activity while laying out one line per character.
 * Any other mode draws a plain border around the view.
 */
package ad.container;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import dorbelor.birthdayframe.greetingswishes.activity.NamePoemResultactivity1;

/**
 * Draws one of three overlays chosen by mode: 0 a progress arc for an ContainerVideoView, 1 a name poem for
 * NamePoemResultactivity1, any other value a white border.
 */
public final class OverlayView extends View {
    /**
     * Held only as a KeyEvent.Callback; onDraw casts it to the concrete type it needs and, in mode
     * 1, writes fields back into it.
     */
    public final KeyEvent.Callback target;
    public final int mode;

    /**
     * The callback must match the cast onDraw makes for the given mode, or drawing throws
     * ClassCastException. Unlike the ContainerVideoView constructor, this one leaves the layer type
     * unchanged.
     */
    public OverlayView(KeyEvent.Callback callback, Context context, int mode) {
        super(context); this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int mode = this.mode;
        KeyEvent.Callback target = this.target;
        switch (mode) {

            case  0: {

                ContainerVideoView videoView = (ContainerVideoView) target;
                super.onDraw(canvas);
                // Starts at 270 degrees, the top of the circle, since Canvas angles begin at three
                // o'clock and run clockwise. It sweeps sweepAngle degrees; false draws an open arc
                // with no wedge to the centre.
                canvas.drawArc(videoView.arcBounds, 270, videoView.sweepAngle, false, videoView.arcPaint);

                String mText;
                mText = (videoView.progress) + "";
                // The text is drawn at the arc's centre x, with the baseline pushed down from the
                // centre y by 1.35 times the font's bottom metric.
                canvas.drawText(mText, videoView.arcBounds.centerX(), (float) (videoView.arcBounds.centerY() + videoView.textPaint.getFontMetrics().bottom * 1.35), videoView.textPaint);
                // Requesting a redraw from inside onDraw keeps this view repainting, so new
                // sweepAngle and progress values show without any other trigger.
                invalidate();
                break;

            }
            case  1: {

                NamePoemResultactivity1 poemactivity1 = (NamePoemResultactivity1) target;
                super.onDraw(canvas);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Any value other than "white" gives black; a null color throws
                // NullPointerException here, as does a null alignment below.
                if (poemactivity1.color.equals("white")) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);
                }

                // Right-side start depends on the screen size class: 4 is SCREENLAYOUT_SIZE_XLARGE
                // and 3 is SCREENLAYOUT_SIZE_LARGE. With widthRef 1000, a large screen gives textX
                // 410 and a normal one 390.
                if (poemactivity1.alignment.equals("left")) {
                    poemactivity1.textX = 12;
                } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4) {
                    poemactivity1.textX = (int) (NamePoemResultactivity1.widthRef * 0.3);
                } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
                    poemactivity1.textX = (int) (NamePoemResultactivity1.widthRef * 0.41);
                } else {
                    poemactivity1.textX = (int) (NamePoemResultactivity1.widthRef * 0.39);
                }
                // textSize is treated as sp and turned into pixels with scaledDensity, with 0.5
                // added for rounding; for example, 20 at density 2.0 gives 40.5.
                mPaint.setTextSize(poemactivity1.textSize * this.getResources().getDisplayMetrics().scaledDensity + 0.5f);
                mPaint.setTypeface(poemactivity1.typeface);
                // Each pass starts at the same top line (an eighth of the area), plus 10 after the
                // title.
                poemactivity1.textY = poemactivity1.areaHeight / 8;
                canvas.drawText(poemactivity1.text.toUpperCase(), poemactivity1.textX, poemactivity1.textY, mPaint);
                poemactivity1.textY += 10;

                // Three spacing bands by name length, each share of areaHeight split evenly across
                // the letters. With areaHeight 800 and "ANNA", textY goes 100, then 110 after the
                // title, then each step adds 320/4 + 2 = 82. Lines land at 192, 274, 356 and 438,
                // and the footer at 520. An empty name skips the loop and draws only the title.
                if (poemactivity1.text.length() <= 4) {
                    for (int i = 0; i < poemactivity1.text.length(); i++) {
                        mPaint.setTypeface(poemactivity1.typeface);
                        // The cast truncates the product before the integer division, so
                        // fractional pixels are dropped at both steps.
                        poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.4) / poemactivity1.text.length()
                                + poemactivity1.textY + 2;
                        // The lookup takes each character's lowercase form, and letter keeps the
                        // last result; spaces in text are looked up and drawn as lines too.
                        poemactivity1.letter = poemactivity1.lookup.lookupLetter(poemactivity1.text.toLowerCase().charAt(i));

                        canvas.drawText((poemactivity1.text.toUpperCase().charAt(i) + "" + "   " + poemactivity1.letter),
                                poemactivity1.textX, poemactivity1.textY, mPaint);

                        // After the last letter, one more step down places the closing line: the
                        // name without spaces, uppercased, then ", " and lookup.footer().
                        if (i == poemactivity1.text.length() - 1) {
                            mPaint.setTypeface(poemactivity1.typeface);
                            poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.4) / poemactivity1.text.length()
                                    + poemactivity1.textY + 2;
                            String name = poemactivity1.text.replaceAll(" ", "");
                            canvas.drawText(name.toUpperCase() + "" + ", " + poemactivity1.lookup.footer(), poemactivity1.textX,
                                    poemactivity1.textY, mPaint);
                        }
                    }
                } else if (poemactivity1.text.length() > 7) {
                    for (int i = 0; i < poemactivity1.text.length(); i++) {
                        mPaint.setTypeface(poemactivity1.typeface);
                        poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.57)
                                / poemactivity1.text.length() + poemactivity1.textY + 2;
                        poemactivity1.letter = poemactivity1.lookup.lookupLetter(poemactivity1.text.toLowerCase().charAt(i));
                        canvas.drawText((poemactivity1.text.toUpperCase().charAt(i) + "" + "   " + poemactivity1.letter),
                                poemactivity1.textX, poemactivity1.textY, mPaint);

                        if (i == poemactivity1.text.length() - 1) {
                            mPaint.setTypeface(poemactivity1.typeface);
                            poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.57)
                                    / poemactivity1.text.length() + poemactivity1.textY + 2;
                            String name = poemactivity1.text.replaceAll(" ", "");
                            canvas.drawText(name.toUpperCase() + "" + ", " + poemactivity1.lookup.footer(), poemactivity1.textX,
                                    poemactivity1.textY, mPaint);
                        }
                    }
                } else {
                    for (int i = 0; i < poemactivity1.text.length(); i++) {
                        mPaint.setTypeface(poemactivity1.typeface);
                        // Names of 5 to 7 characters use 55% with no extra 2 on the letter lines,
                        // though the footer step still adds 2.
                        poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.55)
                                / poemactivity1.text.length() + poemactivity1.textY;
                        poemactivity1.letter = poemactivity1.lookup.lookupLetter(poemactivity1.text.toLowerCase().charAt(i));
                        canvas.drawText((poemactivity1.text.toUpperCase().charAt(i) + "" + "   " + poemactivity1.letter),
                                poemactivity1.textX, poemactivity1.textY, mPaint);

                        if (i == poemactivity1.text.length() - 1) {
                            mPaint.setTypeface(poemactivity1.typeface);
                            poemactivity1.textY = (int) (poemactivity1.areaHeight * 0.55)
                                    / poemactivity1.text.length() + poemactivity1.textY + 2;
                            String name = poemactivity1.text.replaceAll(" ", "");
                            canvas.drawText(name.toUpperCase() + "" + ", " + poemactivity1.lookup.footer(), poemactivity1.textX,
                                    poemactivity1.textY, mPaint);
                        }
                    }
                }
                break;

            }
            default: {

                super.onDraw(canvas);
                // The cast requires a FrameLayout parent's params, and a missing params object
                // throws at the log call; the margin is only logged.
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this
                        .getLayoutParams();
                Log.v("com.knef.stickerView", "params.leftMargin: " + params.leftMargin);
                final Rect rect = new Rect();
                // The canvas is the view's own, so the border runs along the view's own edges
                // (0, 0, width, height), wherever the view sits in its parent.
                rect.left = 0;
                rect.top = 0;
                rect.right = this.getWidth();
                rect.bottom = this.getHeight();
                final Paint borderPaint = new Paint();
                // A stroke is centred on the rectangle's edge, so about half of the 6-pixel width
                // falls outside the canvas and is clipped.
                borderPaint.setStrokeWidth(6.0f);
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, borderPaint);
            }
        }
    }

    /**
     * Mode-0 constructor for the progress arc; setWillNotDraw(false) ensures onDraw is called for
     * this view.
     */
    public OverlayView(ContainerVideoView progressView, Context context) {
        super(context);
        this.mode = 0;
        this.target = progressView;
        setWillNotDraw(false);
        // Switch to a software layer (type 1) through reflection.
        try {
            // Any exception from the method lookup or the call is swallowed, which leaves the view
            // on its default layer type.
            OverlayView.class.getMethod("setLayerType", int.class, Paint.class).invoke(this, 1, null);
        } catch (Exception e) {
            // ignored
        }
    }
}
