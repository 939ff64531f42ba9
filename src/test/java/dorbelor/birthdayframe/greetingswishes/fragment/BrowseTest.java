package dorbelor.birthdayframe.greetingswishes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.media.BirthdayViewModel;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.model.RootNew;

/** Browsing greetings on the sample bucket and database (stubs/sample), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
    private FragmentActivity main;

    private NavController start() {
        Activity splash = AppRun.launch().get();
        main = (FragmentActivity) AppRun.follow(AppRun.nextStarted(splash, AppRun.SPLASH_MILLIS)).get();
        AppRun.runFor(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        }
        throw new AssertionError("no nav host");
    }

    private Fragment shown() {
        AppRun.runFor(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return f.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    private static Bundle args(String catName, String title) {
        Bundle b = new Bundle();
        b.putString("catName", catName);
        b.putString("title", title);
        return b;
    }

    private static RecyclerView list(Fragment f) {
        return f.requireView() instanceof RecyclerView ? (RecyclerView) f.requireView() : f.requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void mainScreenDataLoadsFromTheDatabase() {
        start();
        RootNew root = (RootNew) new ViewModelProvider(main).get(BirthdayViewModel.class).rootData.getValue();
        assertEquals("1st Birthday", root.getAgespecific().get(0).getName());
        assertEquals("Mom", root.getFamily().get(0).getName());
    }

    @Test
    public void subCategoryTapOpensItsFolder() {
        NavController nav = start();
        RootNew root = (RootNew) new ViewModelProvider(main).get(BirthdayViewModel.class).rootData.getValue();
        Bundle b = args("AgeSpecific", "Age");
        b.putParcelableArray("ageList", root.getAgespecific().toArray(new android.os.Parcelable[0]));
        nav.navigate(R.id.age_specific_frag, b);
        Fragment grid = shown();
        AppRun.screenshot(main, "browse_age_specific");
        RecyclerView rv = grid.requireView().findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_lay).performClick();
        GifSorryFragment images = (GifSorryFragment) shown();
        assertEquals("AgeSpecific/1st Birthday", images.categoryName);
        assertEquals(2, images.getItems().size());
    }

    @Test
    public void imageGridPreviewSavesAndShares() {
        NavController nav = start();
        nav.navigate(R.id.category_type_frag, args("Kids", "Kids"));
        shown().requireView().findViewById(R.id.images).performClick();
        GifSorryFragment grid = (GifSorryFragment) shown();
        assertEquals("Kids/Cards", grid.categoryName);
        RecyclerView rv = list(grid);
        assertEquals(3, rv.getAdapter().getItemCount());
        AppRun.screenshot(main, "browse_image_grid");
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gifImgView).performClick();
        Fragment preview = shown();
        ViewPager2 vp = preview.requireView().findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());
        AppRun.screenshot(main, "browse_preview");
        View page = ((RecyclerView) vp.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        page.findViewById(R.id.preview_share).performClick();
        AppRun.runFor(2000);
        Intent shared = shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(shared != null && (Intent.ACTION_SEND.equals(shared.getAction()) || Intent.ACTION_CHOOSER.equals(shared.getAction())));
        page.findViewById(R.id.preview_save).performClick();
        File folder = new File(main.getExternalFilesDir(null), "Collection/Cards");
        for (int i = 0; i < 50 && folder.list() == null; i++) AppRun.runFor(100); // Glide saves off the main thread
        File[] saved = folder.listFiles();
        assertTrue(saved != null && saved.length == 1);
    }

    @Test
    public void quoteListOpensPagerThatCopies() {
        NavController nav = start();
        nav.navigate(R.id.category_type_frag, args("Kids", "Kids"));
        shown().requireView().findViewById(R.id.message).performClick();
        QuotesFragment quotes = (QuotesFragment) shown();
        RecyclerView rv = list(quotes);
        assertEquals(3, rv.getAdapter().getItemCount());
        AppRun.screenshot(main, "browse_quotes");
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.quotesText).performClick();
        Fragment pager = shown();
        AppRun.screenshot(main, "browse_quote_pager");
        pager.requireView().findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Another year of adventures begins today.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anEmptyFolderShowsAnEmptyGrid() {
        NavController nav = start();
        nav.navigate(R.id.gifsorryfrag, args("Nothing/Cards", "Nothing"));
        assertEquals(0, list(shown()).getAdapter().getItemCount());
    }
}
