/*
 * Walks the invitation feature from a real launch: splash, main activity, the home tile, the group
 * list, a group's templates and the form a template opens. Helpers find the current destination
 * through the NavHostFragment's primary navigation fragment and tap list rows after scrolling them
 * into view. The tests fill the forms, check their mirrored preview text and date picking, and
 * follow submit through SharedPreferences, the activity-scoped ProfileViewModel and the preview
 * screen's share and download buttons.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.media.ProfileViewModel;
import app.ui.CardImageBinder;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;
import events.BitmapEvent;

/** The invitation jobs, from the app's start through the home tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationTest {
    /**
     * Assigned by start; every helper reads views and navigation from it.
     */
    private MainActivity main;

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    private Fragment screen() {
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void start() {
        // Launches the first activity, waits out the splash for the next activity it starts, and
        // brings that one up as the main activity.
        main = (MainActivity) AppRun.follow(AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS)).get();
    }

    private void tapRow(int position) {
        // The same list id serves both the group list and the template list, so this helper works
        // on either screen.
        RecyclerView list = main.findViewById(R.id.rv_invitation_view_all);
        AppRun.runFor(500);
        // Rows off screen have no view holder, so the list scrolls first and is given time to lay
        // out before the holder is looked up.
        list.scrollToPosition(position);
        AppRun.runFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.runFor(1000);
    }

    /** Home tile → groups → the group's templates → its first template's form. */
    private Fragment openForm(int group) {
        start();
        main.findViewById(R.id.birthdayInvitation).performClick();
        AppRun.runFor(1000);
        assertEquals(R.id.invitation_view_all_frag, nav().getCurrentDestination().getId());
        tapRow(group);
        tapRow(0);
        return screen();
    }

    @Test
    public void groupsOpenTheirTemplatesAndATemplateOpensTheForm() {
        start();
        main.findViewById(R.id.birthdayInvitation).performClick();
        AppRun.runFor(1000);
        // There are three groups, and the first of them holds two templates.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_invitation_view_all)).getAdapter().getItemCount());
        AppRun.screenshot(main, "invite_groups");
        tapRow(0);
        assertEquals(R.id.invitationSubCategoryFragmentFragment, nav().getCurrentDestination().getId());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_invitation_view_all)).getAdapter().getItemCount());
        AppRun.screenshot(main, "invite_templates");
        tapRow(1);
        assertEquals(R.id.birthday_invitation_frag, nav().getCurrentDestination().getId());
        // Template 1 is the second one, so its background path ends in bg2.png.
        assertEquals("stubs/sample/bucket/Invitation/bg2.png", ((BirthdayFragment) screen()).getBgUrl());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theFormPlacesTheFieldsCopiesTypingAndPicksADate() {
        // The xhdpi qualifier fixes screen density, so the sizes expected from the dp and sp
        // helpers match what the form applies at that density.
        BirthdayFragment form = (BirthdayFragment) openForm(0);
        TextView name = form.binding.userBirthdayBoyName;
        // Text size is a float in pixels, so it is compared within 0.01.
        assertEquals(CardImageBinder.spToPx(22, main), name.getTextSize(), 0.01f);
        assertEquals((int) CardImageBinder.dpToPx(60, main), ((ViewGroup.MarginLayoutParams) name.getLayoutParams()).topMargin);
        form.binding.etBirthdayBoyName.setText("Mia");
        assertEquals("Mia", name.getText().toString());
        form.binding.etAddressOfParty.setText("");
        // The address preview is expected to end with a line break after the typed text.
        form.binding.etAddressOfParty.append("12 Long Garden Road, Greenvill");
        assertEquals("12 Long Garden Road, Greenvill\n", form.binding.userBirthdayAddress.getText().toString());
        form.binding.ivCalendar.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Months passed to onDateSet count from zero, so month 4 shows as 5, and the day is
        // written first.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(null, 2026, 4, 7);
        assertEquals("7/5/2026", form.binding.userBirthdayDate.getText().toString());
        AppRun.runFor(100);
        AppRun.screenshot(main, "invite_form");

        // An age stored under B_AGE before the form opens again must be read into the age field.
        new app.ui.bindings.BusinessPrefs(main).editor.putString("B_AGE", "7").commit();
        // Back returns to the template list, and tapRow(0) opens the first template's form anew.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runFor(500);
        tapRow(0);
        assertEquals("7", ((BirthdayFragment) screen()).binding.etAgeBoy.getText().toString());
    }

    /**
     * Opens the first group's form, fills in name and age, and submits; the 2000 ms wait covers
     * the capture and navigation that follow.
     */
    private BirthdayFragment submitted() {
        BirthdayFragment form = (BirthdayFragment) openForm(0);
        form.binding.etBirthdayBoyName.setText("Mia");
        form.binding.etAgeBoy.setText("6");
        form.binding.btnSubmit.performClick();
        AppRun.runFor(2000);
        return form;
    }

    @Test
    public void submitSavesCapturesAndOpensThePreview() {
        BirthdayFragment form = submitted();
        SharedPreferences prefs = form.businessPref.prefs;
        assertEquals("Mia", prefs.getString("B_NAME", null));
        assertEquals("6", prefs.getString("B_AGE", null));
        // The view model is taken from the activity, so it is the one the form posted to; its
        // BitmapEvent holds the captured card, as wide as crd1.
        BitmapEvent event = (BitmapEvent) new ViewModelProvider(main).get(ProfileViewModel.class).liveData.getValue();
        assertEquals(form.binding.crd1.getWidth(), event.bitmap.getWidth());
        assertEquals(R.id.card_prev_frag, nav().getCurrentDestination().getId());
    }

    @Test
    public void thePreviewSharesSendsToWhatsAppAndDownloads() {
        submitted();
        CardPreviewFragment preview = (CardPreviewFragment) screen();
        assertNotNull(preview.binding.ivSavedImg.getDrawable());
        AppRun.screenshot(main, "invite_preview");
        preview.binding.tvShare.performClick();
        // Share starts a chooser, and the next button targets a fixed package by name.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        preview.binding.tvWhatsapp.performClick();
        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getPackage());
        preview.binding.tvDownload.performClick();
        AppRun.runFor(2000);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Download writes one file to Collection/Invitation and moves on to Saved items.
        assertEquals(1, new File(main.getExternalFilesDir(null), "Collection/Invitation").list().length);
        assertEquals(R.id.saved_main_frag, nav().getCurrentDestination().getId());
    }

    @Test
    public void aDownloadThatCannotBeWrittenIsNotReportedAsSaved() {
        submitted();
        CardPreviewFragment preview = (CardPreviewFragment) screen();
        // A directory at the share.png path keeps the card's file from being opened for writing.
        new File(main.getExternalCacheDir(), "share.png").mkdirs(); // the card's file cannot be written
        preview.binding.tvDownload.performClick();
        AppRun.runFor(2000);
        assertNotEquals("Saved", ShadowToast.getTextOfLatestToast());
        // On that failure the preview stays open and no "Saved" toast appears.
        assertEquals(R.id.card_prev_frag, nav().getCurrentDestination().getId());
    }

    @Test
    public void theEditFormMirrorsItsFieldsAndSubmits() {
        // The third group opens the edit form instead of the birthday form.
        InvitationEditFragment edit = (InvitationEditFragment) openForm(2);
        edit.binding.bNameInput.setText("Smith");
        edit.binding.groomFirstNameInput.setText("Tom");
        edit.binding.contactInput.setText("555 0100");
        assertEquals("Smith", edit.binding.bNamePreview.getText().toString());
        assertEquals("Tom", edit.binding.groomFirstNamePreview.getText().toString());
        assertEquals("555 0100", edit.binding.contactPreview.getText().toString());
        edit.binding.ivCalendar.performClick();
        // Month 11 is the twelfth month in the picker's zero-based count.
        shadowOf((DatePickerDialog) ShadowDatePickerDialog.getLatestDialog()).getOnDateSetListenerCallback().onDateSet(null, 2026, 11, 31);
        assertEquals("31/12/2026", edit.binding.datePreview.getText().toString());
        AppRun.runFor(100);
        AppRun.screenshot(main, "invite_edit");
        edit.binding.btnSubmit.performClick();
        AppRun.runFor(2000);
        assertEquals("Smith", edit.businessPref.prefs.getString("AN_BNAME", null));
        assertEquals("31/12/2026", edit.businessPref.prefs.getString("AN_DATE", null));
        assertNotNull(new ViewModelProvider(main).get(ProfileViewModel.class).liveData.getValue());
        // After submitting, this form keeps its fields under AN_ keys and goes back to the home
        // destination.
        assertEquals(R.id.nav_main, nav().getCurrentDestination().getId());
    }
}
