/*
 * Feeds a ViewPager2 with one CelebritiesFragment page per title string. The pages are hosted in
 * the given fragment's child fragment manager and lifecycle, so they live and die with that
 * fragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesMainFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CelebritiesPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<String> titles;

    public CelebritiesPagerAdapter(CelebritiesMainFragment fragment, ArrayList<String> array) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(array, "array");
        this.titles = array;
    }

    /**
     * FragmentStateAdapter calls this whenever a page is needed. Each call builds a new fragment
     * from the page index and its title, and a null title throws.
     */
    public Fragment createFragment(int position) {
        Object objectAt = this.titles.get(position);
        Intrinsics.checkNotNullExpressionValue(objectAt, "get(...)");
        String str = (String) objectAt;
        return new CelebritiesFragment(position, str);
    }

    public int getItemCount() {
        return this.titles.size();
    }
}
