/*
 * Applies a two-finger gesture to a view each time onScale runs. It scales by the span ratio the
 * detector reports, rotates by the turn of the finger direction and pans by the focus movement. It
 * also moves the pivot to the gesture's start focus without shifting the view. onScaleBegin must
 * run first for each pointer pair, since it stores the start focus and direction these steps are
 * measured against.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;

import dorbelor.birthdayframe.greetingswishes.util.Vector2D;

import java.util.Objects;

public final class TransformGestureListener extends MultiTouchDetector.OnScaleGestureListener {
    public final PanZoomTouchListener touchHandler;
    public float lastPivotX;
    public float lastPivotY;

    public final Vector2D directionVector = new Vector2D();

    public TransformGestureListener(PanZoomTouchListener touchListener) {
        this.touchHandler = touchListener;
    }

    @Override
    public void onScale(View view, MultiTouchDetector detector) {
        PanZoomTouchListener touchHandler = this.touchHandler;
        Objects.requireNonNull(touchHandler);

        float scale;
        // -1 marks a value not yet computed; spans are worked out from the finger differences only
        // when missing and cached on the detector. For example, spans 100 then 150 give a factor
        // of 1.5.
        if (detector.scaleFactor == -1.0F) {
            if (detector.currentSpan == -1.0F) {
                float diffX = detector.currFingerDiffX;
                float diffY = detector.currFingerDiffY;
                detector.currentSpan = (float) Math.sqrt(diffY * diffY + diffX * diffX);
            }
            float currentSpan = detector.currentSpan;
            if (detector.previousSpan == -1.0F) {
                float prevDiffX = detector.prevFingerDiffX;
                float prevDiffY = detector.prevFingerDiffY;
                detector.previousSpan = (float) Math.sqrt(prevDiffY * prevDiffY + prevDiffX * prevDiffX);
            }
            detector.scaleFactor = currentSpan / detector.previousSpan;
        }
        scale = detector.scaleFactor;

        // normalize both span vectors and take the angle between them in degrees
        PointF start = directionVector;
        float startX = start.x;
        float startY = start.y;
        float startLength = (float) Math.sqrt(startY * startY + startX * startX);
        // Both vectors are normalized in place, which also changes the detector's current span
        // vector; repeating it changes nothing, since a unit vector keeps length 1.
        start.x /= startLength;
        start.y /= startLength;
        PointF end = detector.currentSpanVector;
        float endX = end.x;
        float endY = end.y;
        float endLength = (float) Math.sqrt(endY * endY + endX * endX);
        end.x /= endLength;
        end.y /= endLength;
        // The angle is the turn from the stored start direction to the current one, in degrees
        // (the constant is 180 over pi). Start (1, 0) and current (0, 1) give 90, which is added
        // to the view's present rotation below.
        float angle = (float) ((Math.atan2(end.y, end.x) - Math.atan2(start.y, start.x)) * 57.29577951308232);

        // Pan is measured from the focus recorded in onScaleBegin when the gesture (re)started.
        float moveX = detector.focusX - lastPivotX;
        float moveY = detector.focusY - lastPivotY;

        float minScale = touchHandler.pivotRatio;
        // move the pivot without visually shifting the view
        if (view.getPivotX() != lastPivotX || view.getPivotY() != lastPivotY) {
            float[] pivotPoint = {0.0F, 0.0F};
            view.getMatrix().mapPoints(pivotPoint);
            view.setPivotX(lastPivotX);
            view.setPivotY(lastPivotY);
            float[] newPivotPoint = {0.0F, 0.0F};
            view.getMatrix().mapPoints(newPivotPoint);
            float movedX = newPivotPoint[0] - pivotPoint[0];
            float movedY = newPivotPoint[1] - pivotPoint[1];
            view.setTranslationX(view.getTranslationX() - movedX);
            view.setTranslationY(view.getTranslationY() - movedY);
        }
        PanZoomTouchListener.translateView(view, moveX, moveY);

        float scaleVal = view.getScaleX();
        // Clamped between pivotRatio and 10; scale 9 times 1.5 gives 13.5, which is kept at 10.
        // scaleX drives both axes.
        scaleVal = Math.max(minScale, Math.min(10.0F, scaleVal * scale));
        view.setScaleX(scaleVal);
        view.setScaleY(scaleVal);

        float rotationVal = view.getRotation() + angle;
        // Folds the result back into -180 to 180; for example, 170 plus 30 gives 200, stored as
        // -160.
        if (rotationVal > 180.0F) {
            rotationVal -= 360.0F;
        } else if (rotationVal < -180.0F) {
            rotationVal += 360.0F;
        }
        view.setRotation(rotationVal);
    }

    @Override
    public void onScaleBegin(MultiTouchDetector detector) {
        // Called whenever the tracked pointer pair is set up; stores the focus and span direction
        // that onScale measures against.
        lastPivotX = detector.focusX;
        lastPivotY = detector.focusY;
        directionVector.set(detector.currentSpanVector);
    }
}
