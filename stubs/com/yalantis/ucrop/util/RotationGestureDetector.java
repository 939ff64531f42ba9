// Stand-in for uCrop's RotationGestureDetector (com.yalantis:ucrop): the angle of the last two-finger
// turn and the listener that gets it (app.events.CallbackAdapter is one).
package com.yalantis.ucrop.util;

public class RotationGestureDetector {
    /**
     * Nothing sets mAngle here, while uCrop's detector computes it from touches.
     */
    public float mAngle;

    public interface OnRotationGestureListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }
}
