/*
 * Opens the cake frame editor from a real launch and exercises its photo, text, sticker and save
 * buttons. Camera and gallery requests are caught from the activity's shadow and answered with
 * RESULT_OK, while the text and sticker dialogs are worked through their views. waitFor and photo
 * are shared with PhotoTest. The FileProvider cache is cleared before each test so file URIs point
 * at the current data directory.
 */
package dorbelor.birthdayframe.greetingswishes.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;

/** Name-on-cake frame editor (issue 8), from the app's start: photo, text, sticker, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditTest {
    private FragmentActivity main;
    /**
     * Refreshed by shown() every time the current fragment is looked up.
     */
    private NavController nav;

    /** Home → "Name on birthday cake" → the first cake frame. */
    private FrameEditFragment open() throws Exception {
        // The app starts on a splash, and the activity it starts next is the one brought up as
        // main.
        main = (FragmentActivity) AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS)).get();
        main.findViewById(R.id.nameOnBirthdayCake).performClick();
        AppRun.runFor(1000);
        RecyclerView grid = shown().requireView().findViewById(R.id.recyclerView);
        // Tapping the first cake's image navigates to the editor.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gifImgView).performClick();
        FrameEditFragment editor = (FrameEditFragment) shown();
        assertEquals(R.id.frame_edit, nav.getCurrentDestination().getId());
        // The frame picture loads later, so the editor is returned only once its view has a
        // drawable.
        waitFor(() -> editor.binding.frameView.getDrawable() != null);
        return editor;
    }

    private Fragment shown() {
        // Gives pending work 500 ms before reading the host, so a navigation just triggered has
        // taken effect.
        AppRun.runFor(500);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** FileProvider keeps its roots in a static cache: the previous test's data directory. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Clearing FileProvider's static roots cache makes URIs built in this test use this test's
        // directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Checks first, so it returns at once when the condition already holds. Otherwise it runs up
     * to 100 rounds, each sleeping 50 ms of real time for background threads and advancing the app
     * 50 ms, about five seconds in all, and fails if the condition is still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppRun.runFor(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static Bitmap photo(File file, int color) throws Exception {
        // A 64 by 64 bitmap of one colour, saved as PNG to the given file and also returned for
        // comparison.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Answers the picker or camera the editor just started. */
    private void answer(String action, Intent data) {
        AppRun.runFor(300);
        // Takes the intent the editor started for a result and checks its action before replying.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        // The reply goes to that same request, so the editor's result callback runs with the given
        // data.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
        AppRun.runFor(300);
    }

    private Dialog sourceDialog(FrameEditFragment editor) {
        editor.binding.photoBtn.performClick();
        AppRun.runFor(300);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void thePhotoComesFromTheCameraOrTheGallery() throws Exception {
        FrameEditFragment editor = open();
        // The camera reply carries no data, so the picture must already be at frame_photo.jpg in
        // the cache directory.
        photo(new File(main.getCacheDir(), "frame_photo.jpg"), Color.BLUE);
        sourceDialog(editor).findViewById(R.id.camera).performClick();
        answer("android.media.action.IMAGE_CAPTURE", null);
        assertNotNull(editor.binding.photoView.getDrawable());
        File picked = new File(main.getCacheDir(), "picked.png");
        photo(picked, Color.GREEN);
        sourceDialog(editor).findViewById(R.id.gallery).performClick();
        // The gallery reply carries a file Uri to a green picture.
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(editor.binding.photoView.getDrawable());
        AppRun.screenshot(main, "frame_photo");
    }

    @Test
    public void doneWritesTheNameInTheChosenColourAndFont() throws Exception {
        FrameEditFragment editor = open();
        // Counts the card's children before any text is added, so an added name becomes the child
        // at this index.
        int before = editor.binding.card.getChildCount();
        // Empty text with Done, and text with Close, must both leave the card unchanged.
        View dialog = textDialog(editor, "");
        ((LinearLayout) dialog.findViewById(R.id.fonts)).getChildAt(1).performClick();
        dialog.findViewById(R.id.done).performClick();
        assertEquals(before, editor.binding.card.getChildCount());
        textDialog(editor, "Anna").findViewById(R.id.close).performClick();
        assertEquals(before, editor.binding.card.getChildCount());
        // On the third try the third colour swatch is chosen, which is expected to give red.
        dialog = textDialog(editor, "Anna");
        ((LinearLayout) dialog.findViewById(R.id.colors)).getChildAt(2).performClick();
        TextView font = (TextView) ((LinearLayout) dialog.findViewById(R.id.fonts)).getChildAt(1);
        font.performClick();
        dialog.findViewById(R.id.done).performClick();
        AppRun.runFor(300);
        TextView name = (TextView) editor.binding.card.getChildAt(before);
        assertEquals("Anna", name.getText().toString());
        assertEquals(Color.RED, name.getCurrentTextColor());
        // The chosen font button's typeface is copied to the added name.
        assertEquals(font.getTypeface(), name.getTypeface());
        AppRun.screenshot(main, "frame_text");
    }

    private View textDialog(FrameEditFragment editor, String text) {
        editor.binding.textBtn.performClick();
        AppRun.runFor(300);
        // The root view of the text input gives the dialog's whole view, where the fonts, colours
        // and buttons live.
        View view = editor.textDialog.findViewById(R.id.textInput).getRootView();
        ((EditText) view.findViewById(R.id.textInput)).setText(text);
        return view;
    }

    @Test
    public void aTappedStickerGoesOnTheFrameAndMoves() throws Exception {
        FrameEditFragment editor = open();
        editor.binding.stickerBtn.performClick();
        AppRun.runFor(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView stickers = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog's list is measured and laid out at 600 by 600 so that its first view holder
        // exists to be tapped.
        stickers.measure(0, 0);
        stickers.layout(0, 0, 600, 600);
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        waitFor(() -> editor.sticker.getDrawable() != null);
        // Picking a sticker closes the dialog once its drawable is set.
        assertTrue(!dialog.isShowing());
        float x = editor.sticker.getTranslationX();
        long t = SystemClock.uptimeMillis();
        // A drag from x 10 to x 40 should move the sticker by 30 pixels.
        editor.sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 10, 0));
        assertEquals(x + 30, editor.sticker.getTranslationX(), 0.01);
        AppRun.screenshot(main, "frame_sticker");
    }

    @Test
    public void saveWritesTheFramedImageAndOpensTheSavedView() throws Exception {
        FrameEditFragment editor = open();
        editor.binding.saveBtn.performClick();
        AppRun.runFor(2000);
        // Save writes one non-empty image into Collection/Frames and then shows Saved items.
        File[] saved = new File(main.getExternalFilesDir(null), "Collection/Frames").listFiles();
        assertEquals(1, saved.length);
        assertNotEquals(0, saved[0].length());
        assertEquals(R.id.saved_main_frag, nav.getCurrentDestination().getId());
        AppRun.screenshot(main, "frame_saved");
    }
}
