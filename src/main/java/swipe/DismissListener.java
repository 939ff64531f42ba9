/*
 * A single callback that receives the view removed by a swipe.
 */
package swipe;

import android.view.View;

/** Told when a view has been swiped away. */
public interface DismissListener {
    void onDismiss(View view);
}
