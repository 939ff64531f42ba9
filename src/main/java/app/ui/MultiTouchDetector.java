/*
 * Holds the measurements of a two-pointer gesture for a touch listener to act on. The caller sets
 * activeId0, activeId1 and previousEvent, then calls setContext with each new MotionEvent.
 * setContext copies the event and computes finger offsets, the focus point and summed pressures
 * for the tracked pointers in both events. If either pointer is missing from either event, the
 * gesture is marked invalid and stopped. reset recycles both stored events and clears the ids and
 * flags.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import dorbelor.birthdayframe.greetingswishes.util.Vector2D;

/**
 * State of a two-finger gesture for PanZoomTouchListener: the tracked pointer pair, the event the
 * gesture (re)started from, and what setContext measures between that event and the current one.
 * Values are -1 until computed for the current event.
 */
public final class MultiTouchDetector {

    /** Told when a pointer pair is set up (onScaleBegin) and on each move of it (onScale). */
    public abstract static class OnScaleGestureListener {
        public abstract void onScale(View view, MultiTouchDetector detector);

        public abstract void onScaleBegin(MultiTouchDetector detector);
    }

    public final OnScaleGestureListener listener;
    public boolean inProgress, invalidGesture, active0MostRecent;
    public int activeId0 = -1, activeId1 = -1;
    public MotionEvent previousEvent, currentEvent;
    public float focusX, focusY, currentPressure, previousPressure;
    public float currFingerDiffX, currFingerDiffY, prevFingerDiffX, prevFingerDiffY;
    public float currentSpan = -1f, previousSpan = -1f, scaleFactor = -1f;
    public final Vector2D currentSpanVector = new Vector2D();

    public MultiTouchDetector(OnScaleGestureListener listener) {
        this.listener = listener;
    }

    /** The index of a pointer that is neither otherActiveId nor excludeIndex, or -1. */
    public static int findNewActiveIndex(int otherActiveId, int excludeIndex, MotionEvent event) {
        int otherIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excludeIndex && i != otherIndex) return i;
        }
        return -1;
    }

    /** Measures the tracked pair in event against previousEvent. */
    public void setContext(MotionEvent event) {
        // The old copy goes back to MotionEvent's pool; obtain copies the event because the
        // framework reuses the one passed in after dispatch.
        if (currentEvent != null) currentEvent.recycle();
        currentEvent = MotionEvent.obtain(event);
        // -1 marks span and scale as not measured for this event.
        currentSpan = previousSpan = scaleFactor = -1f;
        // previousEvent must be set before the first call, since it is read here without a null
        // check.
        MotionEvent prev = previousEvent;
        int p0 = prev.findPointerIndex(activeId0), p1 = prev.findPointerIndex(activeId1);
        int c0 = event.findPointerIndex(activeId0), c1 = event.findPointerIndex(activeId1);
        // A lifted or replaced pointer gives index -1; the method then returns and keeps the
        // offsets from the previous event in the fields.
        if (p0 < 0 || p1 < 0 || c0 < 0 || c1 < 0) {
            invalidGesture = true;
            inProgress = false;
            return;
        }
        prevFingerDiffX = prev.getX(p1) - prev.getX(p0);
        prevFingerDiffY = prev.getY(p1) - prev.getY(p0);
        currFingerDiffX = event.getX(c1) - event.getX(c0);
        currFingerDiffY = event.getY(c1) - event.getY(c0);
        currentSpanVector.set(currFingerDiffX, currFingerDiffY);
        // The focus is the midpoint of the two fingers; for example, fingers at x 100 and 300 give
        // a difference of 200 and focusX 100 + 100 = 200.
        focusX = event.getX(c0) + currFingerDiffX * 0.5f;
        focusY = event.getY(c0) + currFingerDiffY * 0.5f;
        currentPressure = event.getPressure(c0) + event.getPressure(c1);
        previousPressure = prev.getPressure(p0) + prev.getPressure(p1);
    }

    /** Ends any gesture: no tracked pointers, no stored events. */
    public void reset() {
        if (previousEvent != null) previousEvent.recycle();
        if (currentEvent != null) currentEvent.recycle();
        previousEvent = currentEvent = null;
        activeId0 = activeId1 = -1;
        inProgress = invalidGesture = active0MostRecent = false;
    }
}
