/*
 * Opens the celebrities section from Home and waits for the month tabs, which load off the main
 * thread. It then checks tab names and counts, each month page's list, a celebrity's pictures and
 * the card pager. It also checks that tabs and pages come back after the main window is recreated.
 * startMain and rotated share the static controller, so rotated works only after startMain.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;

/** Celebrity birthdays from Home's tile, on the sample database months and bucket pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CelebritiesTest {
    private FragmentActivity main;

    /**
     * Searches the activity's fragments for the nav host and returns its current child; returns
     * null when there is no NavHostFragment.
     */
    static Fragment shown(FragmentActivity main) {
        AppRun.runFor(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return f.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    /** The main window's controller, kept to turn the phone (rotated). */
    static ActivityController<FragmentActivity> controller;

    /**
     * Keeps the controller so rotated can recreate this same window.
     */
    static FragmentActivity startMain() {
        controller = AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS));
        FragmentActivity main = controller.get();
        AppRun.runFor(500);
        return main;
    }

    /** Turns the phone: the main window is made again from its saved state; returns the new one. */
    static FragmentActivity rotated() {
        // The old activity is destroyed and a new one is built from saved state; controller.get()
        // then returns the new instance, so earlier references go stale.
        controller.recreate();
        AppRun.runFor(500);
        return controller.get();
    }

    private CelebritiesMainFragment openTabs() {
        main = startMain();
        shown(main).requireView().findViewById(R.id.celebrities).performClick();
        CelebritiesMainFragment tabs = (CelebritiesMainFragment) shown(main);
        // Waits up to 5000 ms for more than one tab. The result is not checked here; later
        // assertions fail if loading never finished.
        AppRun.waitUntil(() -> tabs.tabLayout.getTabCount() > 1, 5000); // the events load off the main thread
        return tabs;
    }

    private RecyclerView page(CelebritiesMainFragment tabs, int index) {
        tabs.viewpager.setCurrentItem(index, false);
        AppRun.runFor(500);
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // the position.
        CelebritiesFragment page = (CelebritiesFragment) tabs.getChildFragmentManager().findFragmentByTag("f" + index);
        RecyclerView rv = (RecyclerView) page.getBinding().rv;
        AppRun.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000); // loaded off the main thread
        return rv;
    }

    @Test
    public void monthTabsFollowTheLoadedMonths() {
        CelebritiesMainFragment tabs = openTabs();
        AppRun.screenshot(main, "celebs_tabs");
        // Four tabs: All plus the months in the sample database, with February at index 2.
        assertEquals(4, tabs.tabLayout.getTabCount());
        assertEquals("All", tabs.tabLayout.getTabAt(0).getText());
        assertEquals("February", tabs.tabLayout.getTabAt(2).getText());
        // The shimmer placeholder is hidden once the months have loaded.
        assertEquals(View.GONE, tabs.getBinding().shimmerLay.getVisibility());
    }

    @Test
    public void monthTabsAndPagesComeBackAfterTurningThePhone() {
        openTabs();
        main = rotated();
        CelebritiesMainFragment tabs = (CelebritiesMainFragment) shown(main);
        AppRun.waitUntil(() -> tabs.tabLayout.getTabCount() > 1, 5000);
        assertEquals(4, tabs.tabLayout.getTabCount());
        // After the rotation, page 2 (February) still lists 2 celebrities.
        assertEquals(2, page(tabs, 2).getAdapter().getItemCount());
    }

    @Test
    public void aMonthPageListsThatMonthAndAllListsEveryone() {
        CelebritiesMainFragment tabs = openTabs();
        // All lists 6 celebrities; February lists 2, with Rihanna second.
        assertEquals(6, page(tabs, 0).getAdapter().getItemCount());
        RecyclerView february = page(tabs, 2);
        AppRun.screenshot(main, "celebs_february");
        assertEquals(2, february.getAdapter().getItemCount());
        android.widget.TextView name = february.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quotes_text);
        assertEquals("Rihanna", name.getText().toString());
    }

    private CelebrityPreviewFragment openPictures() {
        RecyclerView all = page(openTabs(), 0);
        // Tapping the first celebrity on the All page opens its pictures.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (CelebrityPreviewFragment) shown(main);
    }

    @Test
    public void aCelebrityOpensItsPictures() {
        CelebrityPreviewFragment pictures = openPictures();
        AppRun.screenshot(main, "celebs_pictures");
        assertEquals("Elvis Presley", pictures.getCelebName());
        // The binding's root view is itself the picture grid.
        assertEquals(2, pictures.binding.getRoot().getAdapter().getItemCount());
    }

    @Test
    public void aPictureOpensTheCardPagerAtIt() {
        RecyclerView grid = openPictures().binding.getRoot();
        // The second picture opens the pager at index 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Fragment pager = shown(main);
        AppRun.screenshot(main, "celebs_card_pager");
        ViewPager2 vp = pager.requireView().findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getItemCount());
        assertEquals(1, vp.getCurrentItem());
    }
}
