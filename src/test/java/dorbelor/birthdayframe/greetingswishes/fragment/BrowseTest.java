/*
 * Each test starts the app up to the main window, then drives Home's tiles and the screens beneath
 * them. It reads the shown fragment through the nav host's primary navigation fragment. Adapter
 * counts, destinations, catName arguments, intents and saved files are checked against the sample
 * data. Work done off the main thread, such as Glide decoding and JSON loading, is waited for with
 * short real sleeps interleaved with looper time.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.BirthdayViewModel;
import app.media.SettingsViewModel;
import app.ui.AdManager;
import ads.AdUtils;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.model.RootNew;

/** Browsing greetings from Home's tiles on the sample bucket and database (stubs/sample), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
    /**
     * Set by start and read by every helper, so start must run before any of them.
     */
    private FragmentActivity main;
    private NavController nav;

    private void start() {
        main = (FragmentActivity) AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS)).get();
        nav = Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    /** Taps the view (a Home tile, a button) and lets the interstitial and navigation run. */
    private Fragment tap(View v) {
        v.performClick();
        return shown();
    }

    /**
     * Waits 2000 ms of looper time, then returns the nav host's current child fragment.
     */
    private Fragment shown() {
        AppRun.runFor(2000);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment tile(int id) {
        // Pops back to Home without removing it, so a tile can be reached from any screen. The id
        // is then looked up in Home's current view.
        nav.popBackStack(R.id.nav_main, false);
        AppRun.runFor(500);
        return tap(main.findViewById(id));
    }

    private static RecyclerView list(Fragment f) {
        // Screens name their list either recyclerView or rv; recyclerView is tried first.
        View rv = f.requireView().findViewById(R.id.recyclerView);
        return (RecyclerView) (rv != null ? rv : f.requireView().findViewById(R.id.rv));
    }

    private static View row(RecyclerView rv, int position, int id) {
        // The row must be laid out, because findViewHolderForAdapterPosition gives null for rows
        // that are not bound. This is why taps on later rows scroll first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 100 ms real sleep plus 100 ms of looper time, about five seconds of
        // wall time, before the assertion.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) { // Glide works off the main thread
            Thread.sleep(100);
            AppRun.runFor(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private String catName() {
        // The folder path is passed to the current destination as its catName argument.
        return nav.getCurrentBackStackEntry().getArguments().getString("catName");
    }

    @Test
    public void mainScreenDataLoadsFromTheDatabase() {
        start();
        BirthdayViewModel model = new ViewModelProvider(main).get(BirthdayViewModel.class);
        RootNew root = model.rootData.getValue();
        // Names of the first entries in the sample database.
        assertEquals("1st Birthday", root.getAgespecific().get(0).getName());
        assertEquals("Mom", root.getFamily().get(0).getName());
        assertEquals(root.getReligious().size(), list(tile(R.id.religion)).getAdapter().getItemCount());
        // tile pops back to Home, which rebuilds its view; the same RootNew instance shows the
        // activity-scoped model kept its data.
        tile(R.id.family); // Home's view is made again on the way: the data is not loaded again
        assertSame(root, model.rootData.getValue());
    }

    @Test
    public void subCategoryGridsOpenTheirFolders() {
        start();
        // Column 1 depends on the screen kind. It is a view id in a CategoryTypeFragment or in the
        // family dialog, and a row position otherwise. For example, for family, row 0 opens a
        // dialog whose quotes button reaches quotesfrag with catName Family/Mom/Quotes and 2
        // items.
        Object[][] paths = { // tile, view tapped in its screen (row 0/1 or button), destination, folder, items
                {R.id.ageSpecif, 0, R.id.gifsorryfrag, "AgeSpecific/1st Birthday", 2},
                {R.id.religion, 0, R.id.quotesfrag, "Religious/Blessing Messages", 2},
                {R.id.religion, 1, R.id.gifsorryfrag, "Religious/Blessing Images", 1},
                {R.id.warmMessages, 0, R.id.quotesfrag, "WarmMessages/Warm Messages", 2},
                {R.id.warmMessages, 1, R.id.gifsorryfrag, "WarmMessages/Warm Images", 1},
                {R.id.family, R.id.quotes, R.id.quotesfrag, "Family/Mom/Quotes", 2},
                {R.id.family, R.id.images, R.id.gifsorryfrag, "Family/Mom/Cards", 2},
                {R.id.friends, R.id.message, R.id.quotesfrag, "Friends/Quotes", 3},
                {R.id.friends, R.id.images, R.id.gifsorryfrag, "Friends/Cards", 8}};
        for (Object[] p : paths) {
            Fragment section = tile((int) p[0]);
            AppRun.screenshot(main, "browse_section_" + main.getResources().getResourceEntryName((int) p[0]));
            int target = (int) p[1];
            // There are three ways in: a button in the category screen; the first row and then a
            // dialog button for family; or the given row of the list.
            if (section instanceof CategoryTypeFragment) {
                tap(section.requireView().findViewById(target));
            } else if (section instanceof FamilyCategoryFragment) {
                row(list(section), 0, R.id.main_lay).performClick();
                AppRun.runFor(500);
                tap(ShadowDialog.getLatestDialog().findViewById(target));
            } else {
                tap(row(list(section), target, R.id.main_lay));
            }
            assertEquals(p[3], catName());
            assertEquals(p[2], nav.getCurrentDestination().getId());
            Fragment grid = shown();
            // The folder path is the failure message, so a mismatch names the folder.
            assertEquals(p[3].toString(), p[4], list(grid).getAdapter().getItemCount());
        }
    }

    private RecyclerView friendsImages() {
        start();
        tile(R.id.friends);
        // The Friends tile and then its images button give the Friends/Cards grid.
        return list(tap(main.findViewById(R.id.images)));
    }

    private ViewPager2 openPreview(RecyclerView rv, int row) {
        // Scrolls first so the row's view holder exists before it is tapped.
        rv.scrollToPosition(row);
        AppRun.runFor(100);
        return tap(row(rv, row, R.id.gifImgView)).requireView().findViewById(R.id.vp);
    }

    @Test
    public void imageGridHasAnAdRowAndOpensThePreviewAtTheTappedImage() {
        RecyclerView rv = friendsImages();
        AppRun.screenshot(main, "browse_image_grid");
        assertEquals(8, rv.getAdapter().getItemCount()); // 7 images of Friends/Cards and an ad at row 6
        // View type 1 marks the ad row at position 6.
        assertEquals(1, rv.getAdapter().getItemViewType(6));
        rv.scrollToPosition(7);
        AppRun.runFor(100);
        assertTrue(((ViewGroup) row(rv, 6, R.id.nativeAdContainer)).getChildCount() > 0);
        ViewPager2 vp = openPreview(rv, 7);
        // Row 7 comes after the ad row, and the ad is not a page, so the pager opens on page 6.
        assertEquals(6, vp.getCurrentItem());
        AppRun.screenshot(main, "browse_preview");
        // A row in a text-image list opens frame_edit rather than the preview.
        tap(row(list(tile(R.id.nameOnBirthdayCake)), 0, R.id.gifImgView));
        assertEquals(R.id.frame_edit, nav.getCurrentDestination().getId());
    }

    @Test
    public void previewSharesSwipesToAnInterstitialAndSaves() throws Exception {
        ViewPager2 vp = openPreview(friendsImages(), 1);
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.preview_share).performClick();
        // Peeking leaves the intent queued for getNextStartedActivity below; sharing completes off
        // the main thread.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertEquals("image/png", ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // adCounter is static, so it is compared with its value before swiping rather than with
        // zero.
        int ads = AdManager.adCounter;
        // Moves without animation through swipeAdInterval pages starting at page 2; exactly one
        // more interstitial is expected over that span.
        for (int i = 2; i < 2 + AdUtils.swipeAdInterval; i++) {
            vp.setCurrentItem(i, false);
            AppRun.runFor(100);
        }
        assertEquals(ads + 1, AdManager.adCounter);

        // Gives the interstitial time to run before save is tapped on the current page.
        AppRun.runFor(2000);
        pages.findViewHolderForAdapterPosition(vp.getCurrentItem()).itemView.findViewById(R.id.preview_save).performClick();
        // The saved card is expected as the only file under Collection/Cards in the app's external
        // files folder.
        File folder = new File(main.getExternalFilesDir(null), "Collection/Cards");
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        AppRun.runFor(2000);
        // After saving, the app navigates to saved_main_frag.
        assertEquals(R.id.saved_main_frag, nav.getCurrentDestination().getId());
        Thread.sleep(1000); // its list loads the saved file through Glide
        AppRun.runFor(1000);
        AppRun.screenshot(main, "browse_saved_preview");
    }

    @Test
    public void quoteListOpensPagerThatCopiesAndSharesText() {
        start();
        tile(R.id.friends);
        RecyclerView rv = list(tap(main.findViewById(R.id.message)));
        assertEquals(3, rv.getAdapter().getItemCount());
        AppRun.screenshot(main, "browse_quotes");
        // Tapping row 2 opens the pager on page 2; copy and share then use that page's text.
        View pager = tap(row(rv, 2, R.id.quotesText)).requireView();
        assertEquals(2, ((ViewPager2) pager.findViewById(R.id.vp)).getCurrentItem());
        AppRun.screenshot(main, "browse_quote_pager");
        pager.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Another year of adventures begins today.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pager.findViewById(R.id.shareText).performClick();
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Another year of adventures begins today.", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsonListsAreReadOncePerKey() throws Exception {
        start();
        tile(R.id.friends);
        // The model is scoped to the shown quote list, whose load has already cached
        // Friends/Quotes.
        SettingsViewModel model = new ViewModelProvider(tap(main.findViewById(R.id.message))).get(SettingsViewModel.class);
        List<String> friends = (List<String>) model.cache.get("Friends/Quotes");
        assertEquals(3, friends.size());
        model.fetchQuotes("Religious/Blessing Messages");
        // A key that is not cached yet loads off the main thread, so the test waits for its 2
        // quotes.
        waitFor(() -> model.liveData.getValue().size() == 2);
        model.fetchQuotes("Friends/Quotes");
        assertEquals(friends, model.liveData.getValue()); // from the cache, at once
        // Two distinct keys give two cache entries; fetching a cached key again adds none.
        assertEquals(2, model.cache.size());
    }

    @Test
    public void anEmptyFolderShowsAnEmptyGrid() {
        start();
        tile(R.id.belated); // the sample bucket has no Belated folder
        assertEquals(0, list(tap(main.findViewById(R.id.images))).getAdapter().getItemCount());
        AppRun.screenshot(main, "browse_empty_grid");
    }
}
