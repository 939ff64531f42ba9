/*
 * Counts page selections on a ViewPager2 and runs action on each multiple of interval.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

/** Runs the ad action on every interval-th page change of a pager. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int interval;
    public final Function0<?> action;
    public int swipes;

    public PageChangeCallback(int interval, Function0<?> action) {
        this.interval = interval;
        this.action = action;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        swipes++;
        // For example, interval 3 runs the action on the 3rd, 6th and 9th selection; an interval
        // of 0 or less never runs it, and swipes keeps counting either way.
        if (interval > 0 && swipes % interval == 0) {
            action.invoke();
        }
    }
}
