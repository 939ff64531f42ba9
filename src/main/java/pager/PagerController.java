/*
 * Holds the ViewPager2 that accessibility page actions work on; the reference is fixed when the
 * object is built.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/** The accessibility side of a ViewPager2: page commands act on viewPager. */
public final class PagerController {
    public final ViewPager2 viewPager;

    public PagerController(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
