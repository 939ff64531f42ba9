/*
 * Turns touches on a view into panning, scaling and rotation. onTouch first drives the
 * MultiTouchDetector through a pointer-pair state machine kept inline here. It calls
 * TransformGestureListener.onScaleBegin whenever a pair is set up and onScale on moves while a
 * pair is tracked. It then tracks a single drag pointer and pans the view with it only while no
 * scale gesture is in progress. Every event is consumed, so the rest of the gesture keeps coming
 * to this listener.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PanZoomTouchListener implements View.OnTouchListener {

    public final MultiTouchDetector gestureDetector;

    /**
     * Read by TransformGestureListener as the lowest scale allowed, so the view shrinks to half
     * size at most.
     */
    public float pivotRatio = 0.5f;

    /**
     * Id of the pointer that drives one-finger panning; -1 means none, which makes
     * findPointerIndex return -1 so moves are skipped.
     */
    public int activePointerId = -1;
    /**
     * Last drag position in the view's own coordinates, not updated on move because the view is
     * moved under the finger. After a pan the finger sits on the same local point, so the next
     * delta is measured from it again.
     */
    public float lastX, lastY;

    public PanZoomTouchListener() {
        gestureDetector = new MultiTouchDetector(new TransformGestureListener(this));
    }

    /**
     * Maps a delta in local coordinates through the view's matrix without translation, so scale
     * and rotation are applied before it is added to the translation. At scale 2 a local delta of
     * (10, 0) moves the view 20 px; at 90 degrees rotation it moves the view down instead of
     * right.
     */
    public static void translateView(View view, float x, float y) {
        float[] point = {(float) x, (float) y};
        view.getMatrix().mapVectors(point);
        view.setTranslationX(view.getTranslationX() + point[0]);
        view.setTranslationY(view.getTranslationY() + point[1]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MultiTouchDetector detector = gestureDetector;
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        // track the two active pointers for scaling and rotation
        if (!detector.invalidGesture) {
            MultiTouchDetector.OnScaleGestureListener listener = detector.listener;
            if (!detector.inProgress) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        detector.activeId0 = event.getPointerId(0);
                        detector.active0MostRecent = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // The previous copy is recycled before a new one is obtained, since
                        // obtained events come from a pool and must be released.
                        MotionEvent previousEvent = detector.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        detector.previousEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int index0 = event.findPointerIndex(detector.activeId0);
                        int id1 = detector.activeId1 = event.getPointerId(actionIndex);
                        // If the first tracked pointer is missing from the event or is the one
                        // that just went down, another is chosen through findNewActiveIndex so the
                        // pair holds two distinct pointers.
                        if (index0 < 0 || index0 == actionIndex) {
                            detector.activeId0 = event.getPointerId(MultiTouchDetector.findNewActiveIndex(id1, -1, event));
                        }
                        detector.active0MostRecent = false;
                        // setContext runs before onScaleBegin because the listener copies the
                        // detector's focus and span vector as the baseline onScale measures from.
                        detector.setContext(event);
                        listener.onScaleBegin(detector);
                        detector.inProgress = true;
                        break;
                    }
                    default:
                        break;
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        detector.setContext(event);
                        // Moves are passed on only while pressure stays above 67 percent of the
                        // previous value; 0.9 then 0.5 gives 0.56, so that frame is skipped. A
                        // previous pressure of 0 gives an infinite or NaN ratio, which passes only
                        // when the current pressure is above 0.
                        if (detector.currentPressure / detector.previousPressure > 0.67F) {
                            listener.onScale(v, detector);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int id0 = detector.activeId0;
                        int id1 = detector.activeId1;
                        detector.reset();
                        detector.previousEvent = MotionEvent.obtain(event);
                        // A third finger restarts the pair. One of the previous two is kept,
                        // chosen from the ids saved before reset and active0MostRecent, and is
                        // paired with the new pointer; onScaleBegin then sets a new baseline.
                        detector.activeId0 = !detector.active0MostRecent ? id1 : id0;
                        detector.activeId1 = event.getPointerId(event.getActionIndex());
                        detector.active0MostRecent = false;
                        if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                            detector.activeId0 = event.getPointerId(MultiTouchDetector.findNewActiveIndex(detector.activeId1, -1, event));
                        }
                        detector.setContext(event);
                        listener.onScaleBegin(detector);
                        detector.inProgress = true;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);
                        // With more than two pointers, lifting a tracked one hands its role to
                        // another pointer and the gesture continues from a new baseline. Lifting
                        // an untracked one only refreshes the stored event. The code falls through
                        // to ending only when no replacement is found.
                        if (pointerCount > 2) {
                            int id0 = detector.activeId0;
                            boolean gestureEnded;
                            if (pointerId == id0) {
                                int newIndex = MultiTouchDetector.findNewActiveIndex(detector.activeId1, actionIndex, event);
                                if (newIndex >= 0) {
                                    detector.activeId0 = event.getPointerId(newIndex);
                                    detector.active0MostRecent = true;
                                    detector.previousEvent = MotionEvent.obtain(event);
                                    detector.setContext(event);
                                    listener.onScaleBegin(detector);
                                    detector.inProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            } else if (pointerId != detector.activeId1) {
                                gestureEnded = false;
                            } else {
                                int newIndex = MultiTouchDetector.findNewActiveIndex(id0, actionIndex, event);
                                if (newIndex >= 0) {
                                    detector.activeId1 = event.getPointerId(newIndex);
                                    detector.active0MostRecent = false;
                                    detector.previousEvent = MotionEvent.obtain(event);
                                    detector.setContext(event);
                                    listener.onScaleBegin(detector);
                                    detector.inProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            }
                            detector.previousEvent.recycle();
                            detector.previousEvent = MotionEvent.obtain(event);
                            detector.setContext(event);
                            if (!gestureEnded) {
                                break;
                            }
                        }
                        detector.setContext(event);
                        // The tracked pointer still down becomes activeId0 after reset, so a later
                        // second finger pairs with it. For example, with A and B tracked and A
                        // lifted, B's position becomes the focus and B stays active.
                        int remainingId = detector.activeId0;
                        if (pointerId == remainingId) {
                            remainingId = detector.activeId1;
                        }
                        int remainingIndex = event.findPointerIndex(remainingId);
                        detector.focusX = event.getX(remainingIndex);
                        detector.focusY = event.getY(remainingIndex);
                        detector.reset();
                        detector.activeId0 = remainingId;
                        detector.active0MostRecent = true;
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the drag pointer lifts, dragging goes on with index 1 if index 0
                    // lifted, otherwise index 0. lastX and lastY are reset to that pointer so the
                    // view does not jump.
                    int otherIndex = (pointerIndex == 0) ? 1 : 0;
                    lastX = event.getX(otherIndex);
                    lastY = event.getY(otherIndex);
                    activePointerId = event.getPointerId(otherIndex);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index != -1) {
                    float x = event.getX(index);
                    float y = event.getY(index);
                    // While two fingers scale, onScale already pans by the focus movement, so
                    // panning here as well would move the view twice.
                    if (!gestureDetector.inProgress) {
                        translateView(v, x - lastX, y - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }

        return true;
    }
}
