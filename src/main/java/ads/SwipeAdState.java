/*
 * A static slot for one callback, null until set and shared by every caller.
 */
package ads;

import app.ui.PageChangeCallback;

/** The swipe-ad callback of the quotes pager, kept to unregister it. */
public final class SwipeAdState {
    public static PageChangeCallback pageCallback;
}
