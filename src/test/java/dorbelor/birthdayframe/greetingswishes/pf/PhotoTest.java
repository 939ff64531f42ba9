/*
 * Runs the photo and AI greeting flows from a real launch on a generated picture, a red circle on
 * white. The gallery pick is answered with a FileProvider Uri, the uCrop screen is started from
 * the recorded intent, and its result is handed back. The cut-out is then checked for a
 * transparent corner and a red centre. Later steps follow the result dialog's save and share, the
 * AI greeting cards, the preview's drag, pinch and turn, and its saving, and a last test runs ML
 * Kit's selfie segmenter directly to check the mask is applied pixel by pixel.
 */
package dorbelor.birthdayframe.greetingswishes.pf;

import static dorbelor.birthdayframe.greetingswishes.pf.FrameEditTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.segment.DispatchLambda;
import app.segment.ProcessingListener;
import app.ui.DialogHolder;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;
import dorbelor.birthdayframe.greetingswishes.fragment.AlCreateGreetingPreview;
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;
import dorbelor.birthdayframe.greetingswishes.fragment.MyAlbumShow;

/** Photo and AI greetings (issue 7), from the app's start, on pictures made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PhotoTest {
    /**
     * Both are set by start and shown, and every helper reads them afterwards.
     */
    private FragmentActivity main;
    private NavController nav;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Uses the same static cache clearing as FrameEditTest, needed because picked() builds a
        // FileProvider Uri.
        new FrameEditTest().forgetFileProviderRoots();
    }

    private Fragment start() {
        // The activity started after the splash is the home one.
        main = (FragmentActivity) AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS)).get();
        return shown();
    }

    private Fragment shown() {
        AppRun.runFor(500);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A 96x64 picture: a red figure on a white background (the picked image). */
    private static Bitmap figure() {
        // The circle is centred at 48,32 with radius 20, so the centre pixel is red and the
        // corners stay white.
        Bitmap bitmap = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).drawCircle(48, 32, 20, new android.graphics.Paint() {{ setColor(Color.RED); }});
        return bitmap;
    }

    private Uri picked() throws Exception {
        File file = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            figure().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority is the package name plus ".provider", and the file must lie under a path
        // the provider knows.
        return FileProvider.getUriForFile(main, main.getPackageName() + ".provider", file);
    }

    /** Answers the gallery pick, then taps Crop on the crop screen and hands its result back. */
    private void pickAndCrop() throws Exception {
        AppRun.runFor(300);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The first started activity must be the gallery pick, and the reply hands it the
        // picture's content Uri.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked()));
        AppRun.runFor(300);
        Intent crop = shadowOf(main).getNextStartedActivity();
        // The crop intent's aspect extras must divide to exactly 1, which makes a square crop.
        assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0) / crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        // The crop screen is built from the very intent the app sent, so it sees the same source
        // and output; the first child of its content's first child is the crop confirm control.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The crop screen's own result code and intent go back against the crop request, as if it
        // had finished.
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppRun.runFor(300);
    }

    private static void shot(DialogHolder holder, String name) throws Exception {
        View root = holder.dialog.getWindow().getDecorView();
        // Width and height are at least 600 and 800 because a dialog window that never laid out
        // reports 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 600), Math.max(root.getHeight(), 800), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Screenshots go under target/screenshots, which is created if missing.
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Red as it comes back through the crop's JPEG (uCrop's output format). */
    private static void assertRed(int color) {
        // The JPEG round trip shifts colours slightly, so red means a red channel above 200 with
        // green and blue below 40; the hex value is the failure message.
        assertTrue(Integer.toHexString(color), Color.red(color) > 200 && Color.green(color) < 40 && Color.blue(color) < 40);
    }

    /** Home's AI-image tile: the gallery pick, the 1:1 crop, then the result dialog once the background is gone. */
    private MainFragment photoFlow() throws Exception {
        start();
        // The AI-image tile starts the gallery pick that pickAndCrop answers.
        main.findViewById(R.id.aiImage).performClick();
        AppRun.runFor(1000);
        MainFragment home = (MainFragment) shown();
        pickAndCrop();
        // The dialog's save button shows only once background removal has finished.
        waitFor(() -> home.getDialog().saveButton.getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void homePhotoIsCroppedCutOutSavedAndShared() throws Exception {
        MainFragment home = photoFlow();
        // The crop was 1:1, so the bitmap is square.
        assertEquals(home.croppedBitmap.getWidth(), home.croppedBitmap.getHeight());
        DialogHolder result = home.getDialog();
        Bitmap cutOut = ((BitmapDrawable) result.previewImage.getDrawable()).getBitmap();
        // The corner was white background and is now transparent, while the figure's centre stays
        // red.
        assertEquals(0, Color.alpha(cutOut.getPixel(0, 0)));
        assertRed(cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2));
        assertFalse(result.confettiView.getActiveSystems().isEmpty());
        shot(result, "photo_result");

        // The camera button saves the cut-out and opens the album screen with the saved file's
        // path as IMAGE_PATH.
        result.cameraButton.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAlbumShow.class.getName(), album.getComponent().getClassName());
        assertTrue(new File(Uri.parse(album.getStringExtra("IMAGE_PATH")).getPath()).length() > 0);
        AppRun.screenshot(AppRun.follow(album).get(), "photo_saved");

        // The dialog is created again before its share button is tapped.
        result.createDialog();
        result.saveButton.performClick();
        AppRun.runFor(1000);
        // Sharing opens a chooser and moves on to AI greetings.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(R.id.aicreategreetings, nav.getCurrentDestination().getId());
    }

    /** The photo flow's share stores the cut-out and goes on to AI greetings. */
    private AiCreateGreetings aiGreetings() throws Exception {
        // The share leaves the cut-out for the next screen, which counts as ready once both
        // template cards exist.
        photoFlow().getDialog().saveButton.performClick();
        AppRun.runFor(1000);
        AiCreateGreetings greetings = (AiCreateGreetings) shown();
        RecyclerView cards = greetings.binding.cardRecyclerview;
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        return greetings;
    }

    @Test
    public void aiGreetingsShowTheCutOutOverEachTemplateAndRepick() throws Exception {
        AiCreateGreetings greetings = aiGreetings();
        RecyclerView cards = greetings.binding.cardRecyclerview;
        for (int i = 0; i < 2; i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            // Each card's template loads first, and the overlay drawn over it must be the red
            // cut-out.
            waitFor(() -> ((ImageView) card.findViewById(R.id.cardImageview)).getDrawable() != null);
            Bitmap overlay = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.setremoveImageview)).getDrawable()).getBitmap();
            assertRed(overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2));
        }
        // Confetti is checked only after a further 1100 ms.
        AppRun.runFor(1100);
        assertFalse(greetings.binding.konfettiView.getActiveSystems().isEmpty());
        AppRun.screenshot(main, "ai_greetings");

        // Kept by reference, so the wait below ends when a new bitmap object replaces it.
        Bitmap before = greetings.currentBitmap;
        greetings.binding.editIv.performClick();
        pickAndCrop();
        waitFor(() -> greetings.currentBitmap != before);
        // The new pick goes through the same cut-out, so its corner is transparent again.
        assertEquals(0, Color.alpha(greetings.currentBitmap.getPixel(0, 0)));
    }

    @Test
    public void aiPreviewMovesTheCutOutSharesAndSaves() throws Exception {
        AiCreateGreetings greetings = aiGreetings();
        // The second card opens the preview for that template.
        greetings.binding.cardRecyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlCreateGreetingPreview preview = (AlCreateGreetingPreview) shown();
        assertEquals(R.id.aicreategreetingspreview, nav.getCurrentDestination().getId());
        ImageView photo = (ImageView) preview.getBinding().photo;
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down at 10,10 followed by a move to 30,25 gives a translation of 20 and 15.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 30, 25, 0));
        assertEquals(20, photo.getTranslationX(), 0.01);
        assertEquals(15, photo.getTranslationY(), 0.01);
        // Second finger: spread to twice the span, turned by 90 degrees.
        photo.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 20, 0));
        // The second pointer goes down with index 1 packed into the action's pointer-index bits,
        // at 20,0 against the first at 0,0, a span of 20 along x. Moving it to 0,40 gives a span
        // of 40 along y, so the scale goes from 20 to 40 and the angle from 0 to 90.
        photo.dispatchTouchEvent(two(t, MotionEvent.ACTION_MOVE, 0, 0, 0, 40));
        assertEquals(2f, photo.getScaleX(), 0.01);
        assertEquals(90f, photo.getRotation(), 0.01);
        AppRun.screenshot(main, "ai_preview");

        ((View) preview.getBinding().shareButton).performClick();
        AppRun.runFor(500);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        ((View) preview.getBinding().saveButton).performClick();
        AppRun.runFor(2000);
        // Saving writes one file to Collection/Cards and shows Saved items.
        assertEquals(1, new File(main.getExternalFilesDir(null), "Collection/Cards").listFiles().length);
        assertEquals(R.id.saved_main_frag, nav.getCurrentDestination().getId());
    }

    /**
     * Builds a two-pointer event with ids 0 and 1, pressure 1, precision 1, and zeros for meta
     * state, buttons, device, edges, source and flags.
     */
    private static MotionEvent two(long t, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0; coords[0].y = y0; coords[0].pressure = 1;
        coords[1].x = x1; coords[1].y = y1; coords[1].pressure = 1;
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void backgroundRemovalAppliesTheMaskToThePickedPixels() throws Exception {
        Bitmap picked = figure();
        Bitmap image = picked.copy(Bitmap.Config.ARGB_8888, true);
        // The segmenter runs on a mutable copy so that the untouched original can be compared
        // pixel by pixel.
        Task<SegmentationMask> task = Segmentation.getClient(new SelfieSegmenterOptions.Builder().build())
                .process(InputImage.fromBitmap(image, 0));
        waitFor(task::isComplete);
        SegmentationMask mask = task.getResult();
        // The mask is passed straight to DispatchLambda's success handler, which is expected to
        // change image in place; the listener is left empty.
        new DispatchLambda(false, image, new ProcessingListener() {
            public void onSuccess(Bitmap bitmap) { }
            public void onFailure(Exception e) { }
        }).onSuccess(mask);
        // The mask is read as floats row by row, 96 to a row, so pixel x,y sits at y*96+x.
        FloatBuffer confidence = mask.getBuffer().asFloatBuffer();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 96; x++) {
                int before = picked.getPixel(x, y), after = image.getPixel(x, y);
                // Alpha must equal the confidence times 255, cut to int: 0.5 gives 127 and 1.0
                // gives 255.
                assertEquals((int) (255 * confidence.get(y * 96 + x)), Color.alpha(after));
                // Fully kept pixels must keep their original colour.
                if (Color.alpha(after) == 255) assertEquals(before, after);
            }
        }
        // The white corner is removed while the red centre is kept.
        assertEquals(0, Color.alpha(image.getPixel(0, 0)));
        assertNotEquals(0, Color.alpha(image.getPixel(48, 32)));
    }
}
