/*
 * Material's swipe-to-dismiss behaviour, with public fields that mirror its swipe direction and
 * dismiss listener.
 */
package swipe;

import android.view.View;

/**
 * Material's SwipeDismissBehavior with the swipe direction (g) and dismiss listener (c) it keeps
 * to itself readable.
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public int g = SWIPE_DIRECTION_ANY;
    public DismissListener c;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        // g is updated after super, so it always matches the last direction given; it starts as
        // SWIPE_DIRECTION_ANY.
        g = direction;
    }
}
