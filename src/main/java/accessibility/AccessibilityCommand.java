/*
 * Callback for a swipe-to-dismiss accessibility action on one view.
 */
package accessibility;

import android.view.View;

/** The accessibility "dismiss" action on a swipeable view; true when the view was dismissed. */
public interface AccessibilityCommand {
    boolean onSwipe(View view);
}
