/*
 * Robolectric tests for the create-card editor. Each test starts the app with AppRun, follows the
 * splash to MainActivity, taps the create-cards tile, and then drives the editor's tool sheets,
 * dialogs, activity results and preview the way a user would. The open() helper sets the main
 * field, and nav(), tap(), shot() and answer() all read it, so every test must call open() first.
 * After each click the helpers advance AppRun's clock, so posted work and navigation finish before
 * anything is asserted.
 */
package dorbelor.birthdayframe.greetingswishes.ui.createCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import app.adapter.holders.ColorLayoutViewHolder;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;
import dorbelor.birthdayframe.greetingswishes.model.ColorModel;

/** The create-card editor's jobs, from the app's start through the home tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCardTest {
    /**
     * Sample image loaded relative to the working directory. It is the gallery result, and it is
     * also the bytes copied over the camera's temp file.
     */
    private static final File BG = new File("stubs/sample/bucket/Invitation/bg1.png");
    private MainActivity main;

    private CreateCardFG open() {
        // Launches the app, waits SPLASH_MILLIS for the next started activity, then follows it to
        // get the MainActivity instance.
        main = (MainActivity) AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS)).get();
        main.findViewById(R.id.createCardsCv).performClick();
        // Gives the navigation transaction a full second to finish before the destination id is
        // checked.
        AppRun.runFor(1000);
        assertEquals(R.id.create_card_frag, nav().getCurrentDestination().getId());
        // The nav host's primary navigation fragment is the fragment of the current destination,
        // which is the editor the assertion just confirmed.
        return (CreateCardFG) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        AppRun.runFor(500);
    }

    /** Opens a tool's sheet and returns its list once filled. */
    private RecyclerView sheet(CreateCardFG card, int tool) {
        tap(tool);
        // Every tool reuses the single optionsDialog, so this returns whichever list the last tap
        // filled.
        RecyclerView list = card.optionsDialog.findViewById(R.id.sheetRecycler);
        // Without a measure and layout pass the RecyclerView attaches no view holders, and
        // findViewHolderForAdapterPosition would return null. The 1000×1000 size leaves room for
        // the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static void pick(RecyclerView list, int position) {
        // The position must fall inside the laid-out area, or the holder lookup returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.runFor(300);
    }

    private void shot(CreateCardFG card, String name) {
        // Forces a layout of the card and lets it run, so the screenshot shows the latest edits.
        card.binding.cardView.requestLayout();
        AppRun.runFor(100);
        AppRun.screenshot(main, name);
    }

    @Test
    public void theEditorFillsItsOptionLists() {
        CreateCardFG card = open();
        assertEquals(14, sheet(card, R.id.btnTextColor).getAdapter().getItemCount());
        assertEquals(9, sheet(card, R.id.btnFont).getAdapter().getItemCount());
        assertEquals(3, sheet(card, R.id.btnStickers).getAdapter().getItemCount());
        RecyclerView quotes = sheet(card, R.id.btnQuotes);
        assertEquals(4, quotes.getAdapter().getItemCount());
        // The click goes to the quotesText view inside row 0. The next assertion expects that
        // row's quote to appear as the card text.
        quotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quotesText).performClick();
        AppRun.runFor(300);
        assertEquals("Happy Birthday! May all your wishes come true.", card.getTextView().getText().toString());
        shot(card, "card_quote");
        tap(R.id.btnBackground);
        // The background menu is a separate dialog. Choosing colour opens bgColorDialog, which
        // holds a solid-colour list and a gradient list.
        card.getBgMenuDialog().findViewById(R.id.bgColour).performClick();
        AppRun.runFor(500);
        assertEquals(14, ((RecyclerView) card.getBgColorDialog().findViewById(R.id.onecolorrecyView)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) card.getBgColorDialog().findViewById(R.id.gridentrecycView)).getAdapter().getItemCount());
    }

    @Test
    public void typedTextColourAndFontGoToTheTextStickers() {
        CreateCardFG card = open();
        tap(R.id.btnText);
        // The text only has to reach the stickers once the dialog is dismissed. Both textSticker1
        // and getTextView are checked afterwards.
        card.getTextBinding().getEditText().setText("Happy Birthday");
        card.getTextDialog().dismiss();
        assertEquals("Happy Birthday", card.textSticker1.getText().toString());
        assertEquals("Happy Birthday", card.getTextView().getText().toString());
        pick(sheet(card, R.id.btnTextColor), 2);
        // Sheet position 2 maps to index 2 of the view model's colour list. The check is on
        // textSticker3, to show the colour goes beyond the first sticker.
        int red = card.createCardViewModel.getColorList().getValue().get(2).getColor();
        assertEquals(red, card.textSticker3.getCurrentTextColor());
        // Position 0 does not apply a colour. It opens the colour picker dialog instead.
        pick(sheet(card, R.id.btnTextColor), 0);
        assertTrue(card.getColorPickerDialog().isShowing());
        card.getColorPickerDialog().dismiss();
        pick(sheet(card, R.id.btnFont), 1);
        // The font is read from textSticker1 and then compared with textSticker3, so both stickers
        // must receive the same typeface.
        Typeface font = card.textSticker1.getTypeface();
        assertNotNull(font);
        assertEquals(font, card.textSticker3.getTypeface());
        card.optionsDialog.dismiss();
        shot(card, "card_text");
    }

    @Test
    public void colourGradientGalleryAndCameraSetTheBackground() throws Exception {
        CreateCardFG card = open();
        ImageView background = card.binding.iconImage;
        tap(R.id.btnBackground);
        card.getBgMenuDialog().findViewById(R.id.bgColour).performClick();
        AppRun.runFor(500);
        RecyclerView colours = card.getBgColorDialog().findViewById(R.id.onecolorrecyView);
        RecyclerView gradients = card.getBgColorDialog().findViewById(R.id.gridentrecycView);
        // The lists need a real size before holders exist at positions 3 and 1.
        colours.layout(0, 0, 1000, 300);
        gradients.layout(0, 0, 1000, 300);
        pick(colours, 3);
        ColorModel third = (ColorModel) card.createCardViewModel.getColorList().getValue().get(3);
        assertEquals(third.getColor(), ((ColorDrawable) background.getBackground()).getColor());
        RecyclerView.Adapter adapter = colours.getAdapter();
        // A holder is bound to position 0 and then rebound to 5, as recycling would do. The null
        // drawable shows that nothing from position 0 carries over.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(colours, 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 5);
        assertNull(((ColorLayoutViewHolder) recycled).imageView.getDrawable());
        pick(gradients, 1);
        assertTrue(background.getBackground() instanceof GradientDrawable);
        card.getBgColorDialog().dismiss();
        // Dismissing the colour dialog must remove its observer from the gradient LiveData.
        assertFalse(card.createCardViewModel.getGradientList().hasObservers());
        shot(card, "card_gradient");

        tap(R.id.btnBackground);
        card.getBgMenuDialog().findViewById(R.id.bgGallery).performClick();
        answer(Uri.fromFile(BG.getAbsoluteFile()), Intent.ACTION_GET_CONTENT);
        assertTrue(card.imagePicked);
        assertNotNull(background.getDrawable());

        // Clears the gallery image so the camera check cannot pass on a leftover drawable.
        background.setImageDrawable(null);
        tap(R.id.btnBackground);
        card.getBgMenuDialog().findViewById(R.id.bgCamera).performClick();
        AppRun.runFor(500);
        // The camera path creates a file in the cache dir whose name starts with tmp_image_file.
        // The test copies BG over it, as a camera would, and then answers with no data Uri.
        File shot = new File(main.getCacheDir().listFiles((d, n) -> n.startsWith("tmp_image_file"))[0].getPath());
        Files.copy(BG.toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        answer(null, "android.media.action.IMAGE_CAPTURE");
        assertNotNull(background.getDrawable());

        tap(R.id.btnPhoto);
        answer(Uri.fromFile(BG.getAbsoluteFile()), Intent.ACTION_GET_CONTENT);
        // The photo tool adds one child view to the container rather than replacing the
        // background.
        assertEquals(1, card.binding.container.getChildCount());
        shot(card, "card_background_photo");
    }

    /** Answers the activity the editor just started, as the picker or camera would. */
    private void answer(Uri uri, String action) {
        AppRun.runFor(300);
        // Takes the pending startActivityForResult request, checks its action, and delivers
        // RESULT_OK with the given Uri as data.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        AppRun.runFor(300);
    }

    @Test
    public void aTappedStickerGoesOnTheCard() throws Exception {
        CreateCardFG card = open();
        RecyclerView stickers = sheet(card, R.id.btnStickers);
        ImageView first = stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stickerview);
        // The sticker image loads outside the main looper, so the loop sleeps in real time and
        // runs the looper for up to 50 rounds until a bitmap appears.
        for (int i = 0; i < 50 && !(first.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            AppRun.runFor(100);
        }
        pick(stickers, 0);
        // A picked sticker becomes textSticker1's background, and the loader must be hidden again.
        assertTrue(card.textSticker1.getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, card.binding.loader.getVisibility());
        card.optionsDialog.dismiss();
        shot(card, "card_sticker");
    }

    @Test
    public void thePreviewSavesAndDownloadsTheCard() {
        CreateCardFG card = open();
        tap(R.id.btnText);
        card.getTextBinding().getEditText().setText("For you");
        card.getTextDialog().dismiss();
        AppRun.runFor(100);
        tap(R.id.btnPreview);
        assertEquals(R.id.create_card_preview_frag, nav().getCurrentDestination().getId());
        AppRun.screenshot(main, "card_preview");
        tap(R.id.btnDownload);
        // Download writes exactly one file under Collection/Download in the app's external files
        // dir.
        assertEquals(1, new File(main.getExternalFilesDir(null), "Collection/Download").list().length);
        tap(R.id.btnSave);
        // Saving gets two seconds to write the card and to navigate to the saved screen.
        AppRun.runFor(2000);
        assertEquals(1, new File(main.getExternalFilesDir(null), "Collection/Cards").list().length);
        assertEquals(R.id.saved_main_frag, nav().getCurrentDestination().getId());
    }
}
