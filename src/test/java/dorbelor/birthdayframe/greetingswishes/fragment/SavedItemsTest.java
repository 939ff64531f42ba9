/*
 * Seeds PNG files under the app's external Collection folders, then opens the Saved items tabs or
 * My designs through the navigation controller and checks what they list, share and delete. Each
 * test must set main first, since saved() writes under that activity's external files directory. A
 * static FileProvider cache is cleared before every test so share URIs resolve against the current
 * run's folders. Started activities are read from the application's shadow and polled for, because
 * designs load off the main thread.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.myDesign.MyDesignFragment;

/** Saved items and My designs, on files saved under Collection/ before the screens open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedItemsTest {
    /**
     * Set at the top of each test; saved, open and sent all read it, so it must not be null when
     * they run.
     */
    private FragmentActivity main;

    /** FileProvider keeps its roots in a static cache: drop the previous test's folders. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // This is FileProvider's private static map; clearing it makes the next URI lookup rebuild
        // its roots from this test's context.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private File saved(String folder, String name) throws IOException {
        // Files go to Collection/<folder>, e.g. Collection/Cards/1.png; mkdirs is needed because
        // nothing creates the folder before the screen reads it.
        File dir = new File(main.getExternalFilesDir(null), "Collection/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any valid PNG will do, so the content is a blank 40 by 40 bitmap.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Fragment open(int destination, String category) {
        Bundle args = new Bundle();
        // The destination reads "category" to choose its opening tab; My designs is opened with
        // null.
        args.putString("category", category);
        NavHostFragment.findNavController(CelebritiesTest.shown(main)).navigate(destination, args);
        // Returns the fragment now shown, so callers cast it to the destination's type.
        return CelebritiesTest.shown(main);
    }

    private RecyclerView tab(SavedMainFragment saved, int index) {
        // ViewPager2's fragment adapter tags each page "f" followed by its item id, here its
        // position, so tab 2 is the Cards list.
        return (RecyclerView) saved.getChildFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private Intent sent() {
        // Polls up to 50 times with 100 ms between tries, about five seconds, before giving up
        // with null.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            AppRun.runFor(100); // Glide loads the design off the main thread
        }
        return null;
    }

    @Test
    public void savedTabsOpenAtTheCategoryAndListItsFiles() throws IOException {
        main = CelebritiesTest.startMain();
        saved("Cards", "1.png");
        saved("Cards", "2.png");
        SavedMainFragment saved = (SavedMainFragment) open(R.id.saved_main_frag, "Cards");
        AppRun.screenshot(main, "saved_cards");
        // Category Cards opens the third tab, index 2, while index 1 is Frames.
        assertEquals(2, saved.viewPager.getCurrentItem());
        assertEquals("Frames", saved.tabLayout.getTabAt(1).getText());
        assertEquals(2, tab(saved, 2).getAdapter().getItemCount());
    }

    @Test
    public void savedTabsComeBackAfterTurningThePhone() throws IOException {
        main = CelebritiesTest.startMain();
        saved("Cards", "1.png");
        open(R.id.saved_main_frag, "Cards");
        // Rotating recreates the activity, so main and the shown fragment are read again before
        // checking the restored tab and its one file.
        main = CelebritiesTest.rotated();
        SavedMainFragment saved = (SavedMainFragment) CelebritiesTest.shown(main);
        assertEquals(2, saved.viewPager.getCurrentItem());
        assertEquals(1, tab(saved, 2).getAdapter().getItemCount());
    }

    @Test
    public void aSavedFileIsSharedAndRemovedAfterConfirming() throws IOException {
        main = CelebritiesTest.startMain();
        File gif = saved("Gifs", "1.png");
        RecyclerView list = tab((SavedMainFragment) open(R.id.saved_main_frag, "Gifs"), 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.card).performClick();
        assertEquals(MyAlbumShow.class.getName(), sent().getComponent().getClassName());
        row.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, sent().getAction());
        // The row's download control asks for confirmation; the file is removed only after the
        // dialog's delete button is tapped.
        row.findViewById(R.id.download).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.screenshot(main, "saved_remove_confirm");
        confirm.findViewById(R.id.delete).performClick();
        assertFalse(gif.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void myDesignsShareDeleteTheCurrentOneAndLeaveWhenNoneIsLeft() throws IOException {
        main = CelebritiesTest.startMain();
        saved("Cards", "1.png");
        saved("Cards", "2.png");
        MyDesignFragment designs = (MyDesignFragment) open(R.id.my_design_frag, null);
        AppRun.screenshot(main, "my_designs");
        assertEquals(2, designs.binding.vpMyDesign.getAdapter().getItemCount());
        designs.binding.tvShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, sent().getAction());
        // With two designs the loop deletes twice: one file is left after the first pass and none
        // after the second, which sends the screen away.
        for (int left = 1; left >= 0; left--) {
            designs.binding.tvDelete.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            assertEquals(left, new File(main.getExternalFilesDir(null), "Collection/Cards").list().length);
        }
        assertNotEquals(designs, CelebritiesTest.shown(main));
        MyDesignFragment none = (MyDesignFragment) open(R.id.my_design_frag, null);
        // Reopened with no files, the screen shows its empty message and hides sharing.
        assertEquals(View.VISIBLE, none.binding.msg.getVisibility());
        assertTrue(none.binding.tvShare.getVisibility() != View.VISIBLE);
    }

    @Test
    public void myDesignsFollowADesignSavedWhileAway() throws IOException {
        main = CelebritiesTest.startMain();
        MyDesignFragment designs = (MyDesignFragment) open(R.id.my_design_frag, null);
        assertEquals(View.VISIBLE, designs.binding.msg.getVisibility());
        // The file appears while the activity is paused, so on resume the open screen is expected
        // to reload and drop its empty message.
        CelebritiesTest.controller.pause();
        saved("Cards", "1.png");
        CelebritiesTest.controller.resume();
        AppRun.runFor(500);
        assertTrue(designs.binding.msg.getVisibility() != View.VISIBLE);
        assertEquals(1, designs.binding.vpMyDesign.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, designs.binding.tvShare.getVisibility());
    }
}
