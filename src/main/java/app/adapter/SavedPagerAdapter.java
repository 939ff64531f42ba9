/*
 * Supplies ViewPager2 with one SavedFragment page per entry in types. Each page is built from its
 * index and the shared clickedType string.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.appcompat.ComponentUtils;
import dorbelor.birthdayframe.greetingswishes.fragment.SavedFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SavedPagerAdapter extends FragmentStateAdapter {
    public final String[] types;
    public final String clickedType;


    public SavedPagerAdapter(FragmentManager fm, Lifecycle lifecycle, FragmentActivity activity, String[] array, String clicked) {
        super(fm, lifecycle);
        Intrinsics.checkNotNullParameter(clicked, "clickedType");

        this.types = array;
        this.clickedType = clicked;
    }

    /**
     * Each call writes a message built from a fixed prefix and the position to standard output. It
     * then returns a new fragment, since FragmentStateAdapter expects a fresh instance per
     * request.
     */
    public Fragment createFragment(int position) {
        String message = ComponentUtils.concatWithInt("eventByMonth HolidayViewpagerAdapter ", position);
        System.out.println((Object) message);
        return new SavedFragment(position, this.clickedType);
    }

    public int getItemCount() {
        // Only the array's length is read; its strings never reach the pages.
        return this.types.length;
    }
}
