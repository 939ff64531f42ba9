/*
 * Handles the two taps on the invitation edit screen, chosen by mode. Mode 0 opens a date picker
 * seeded with the fragment's currentYear, currentMonth and currentDay, and the choice comes back
 * through DateSetListener in mode 1. Any other mode reads nine form fields and saves them to the
 * business preferences. It then draws card2 into a bitmap on a white background, publishes that
 * bitmap through the ProfileViewModel live data and navigates home, with an interstitial first
 * when ads are enabled. businessPref and binding must both be set, or an
 * UninitializedPropertyAccessException naming the missing one is thrown.
 */
package listeners.invitationcard;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.AdManager;

import app.ui.bindings.BusinessPrefs;
import app.ui.bindings.InvitationEditFragmentBinding;

import dorbelor.birthdayframe.greetingswishes.invitationCard.InvitationEditFragment;

import events.BitmapEvent;

import kotlin.LazyKt;


import kotlin.Lazy;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.state.ClickHandler;

import app.ui.AdResultCallback;
import app.ui.NavigateToHomeAction;

import app.media.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment is held by reference, so its fields are read fresh on each click.
 */
public final class InvitationEditClickListener implements View.OnClickListener {
    public final int mode;
    public final InvitationEditFragment fragment;

    public InvitationEditClickListener(InvitationEditFragment invitationEditFragment, int mode) {
        this.mode = mode;
        this.fragment = invitationEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        InvitationEditFragment invitationEditFragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultCode = InvitationEditFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(invitationEditFragment, "this$0");
                // Mode 1 falls into DateSetListener's non-zero branch, which writes the picked
                // date into dateInput.
                new DatePickerDialog(invitationEditFragment.requireContext(), new DateSetListener(invitationEditFragment, 1), invitationEditFragment.currentYear, invitationEditFragment.currentMonth, invitationEditFragment.currentDay).show();
                return;
            default:
                int defaultCode2 = InvitationEditFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(invitationEditFragment, "this$0");
                // businessPref is checked before any field is read. When it is null, nothing is
                // read or saved.
                BusinessPrefs businessPrefs = invitationEditFragment.businessPref;
                if (businessPrefs != null) {
                    InvitationEditFragmentBinding binding = invitationEditFragment.binding;
                    if (binding != null) {
                        // Each field goes through String.valueOf, so a null text would be stored
                        // as the string "null". The binding is read and checked again before every
                        // field.
                        String bName = String.valueOf(binding.bNameInput.getText());
                        InvitationEditFragmentBinding binding2 = invitationEditFragment.binding;
                        if (binding2 != null) {
                            String gName = String.valueOf(binding2.gNameInput.getText());
                            InvitationEditFragmentBinding binding3 = invitationEditFragment.binding;
                            if (binding3 != null) {
                                String date = String.valueOf(binding3.dateInput.getText());
                                InvitationEditFragmentBinding binding4 = invitationEditFragment.binding;
                                if (binding4 != null) {
                                    String contact = String.valueOf(binding4.contactInput.getText());
                                    InvitationEditFragmentBinding binding5 = invitationEditFragment.binding;
                                    if (binding5 != null) {
                                        String venue = String.valueOf(binding5.venueInput.getText());
                                        InvitationEditFragmentBinding binding6 = invitationEditFragment.binding;
                                        if (binding6 != null) {
                                            String brideFirstName = String.valueOf(binding6.brideFirstNameInput.getText());
                                            InvitationEditFragmentBinding binding7 = invitationEditFragment.binding;
                                            if (binding7 != null) {
                                                String brideMiddleName = String.valueOf(binding7.brideMiddleNameInput.getText());
                                                InvitationEditFragmentBinding binding8 = invitationEditFragment.binding;
                                                if (binding8 != null) {
                                                    String groomFirstName = String.valueOf(binding8.groomFirstNameInput.getText());
                                                    InvitationEditFragmentBinding binding9 = invitationEditFragment.binding;
                                                    if (binding9 != null) {
                                                        String groomMiddleName = String.valueOf(binding9.groomMiddleNameInput.getText());
                                                        // All nine values go through one editor, so they are
                                                        // stored together. Keys starting with AN_ hold the
                                                        // five summary fields, and the BRIDE_ and GROOM_
                                                        // keys hold the first and middle names.
                                                        SharedPreferences.Editor editor = (SharedPreferences.Editor) businessPrefs.editor;
                                                        editor.putString("AN_BNAME", bName);
                                                        editor.putString("AN_GNAME", gName);
                                                        editor.putString("AN_DATE", date);
                                                        editor.putString("AN_CONTACT", contact);
                                                        editor.putString("AN_VENUE", venue);
                                                        editor.putString("BRIDE_FNAME", brideFirstName);
                                                        editor.putString("BRIDE_MNAME", brideMiddleName);
                                                        editor.putString("GROOM_FNAME", groomFirstName);
                                                        editor.putString("GROOM_MNAME", groomMiddleName);
                                                        // apply queues the write and commit then writes
                                                        // synchronously, so the values are stored before the
                                                        // card is captured and the screen changes.
                                                        editor.apply();
                                                        editor.commit();
                                                        // The view model is created lazily and only resolved
                                                        // once the bitmap is ready.
                                                        Lazy viewModelLazy = LazyKt.lazy(new ClickHandler(invitationEditFragment, 9));
                                                        InvitationEditFragmentBinding binding10 = invitationEditFragment.binding;
                                                        if (binding10 != null) {
                                                            View card = binding10.card2;
                                                            Intrinsics.checkNotNullExpressionValue(card, "card2");
                                                            // The drawing cache is enabled only long enough to
                                                            // be copied, and it is disabled again once the card
                                                            // has been drawn onto the copy.
                                                            card.setDrawingCacheEnabled(true);
                                                            Bitmap bitmap = Bitmap.createBitmap(card.getDrawingCache());
                                                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                                                            Canvas canvas = new Canvas(bitmap);
                                                            // -1 is opaque white as an ARGB int. Filling the
                                                            // copy with it and then drawing the card on top
                                                            // leaves white wherever the card is transparent.
                                                            canvas.drawColor(-1);
                                                            // Draws the whole card2 view tree in its current
                                                            // state, including whatever its preview fields show
                                                            // at this moment.
                                                            card.draw(canvas);
                                                            card.setDrawingCacheEnabled(false);

                                                            ((ProfileViewModel) viewModelLazy.getValue()).liveData.setValue(new BitmapEvent(bitmap));
                                                            // No bundle is built on this path, so the bitmap set
                                                            // on the view model above is the only card data
                                                            // published. Finding the nav controller and calling
                                                            // requireActivity both need the fragment to still be
                                                            // attached, or they throw IllegalStateException.
                                                            NavController navController = NavHostFragment.findNavController(invitationEditFragment);
                                                            FragmentActivity activity = invitationEditFragment.requireActivity();
                                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                                            Intrinsics.checkNotNullParameter(navController, "nav");
                                                            NavigateToHomeAction navigateToHomeAction = new NavigateToHomeAction(navController);
                                                            // With ads enabled, the home navigation is wrapped
                                                            // in an AdResultCallback and passed to
                                                            // AdManager.showInterstitial instead of running
                                                            // here. With ads off, it runs at once through
                                                            // onComplete.
                                                            if (AdManager.adsEnabled) {
                                                                com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                                                                AdResultCallback adResultCallback = new AdResultCallback(navigateToHomeAction, 0);
                                                                AdManager.showInterstitial(activity, adResultCallback);
                                                                return;
                                                            }
                                                            navigateToHomeAction.onComplete();
                                                            return;
                                                        }
                                                        // Reached when binding is null after the preferences
                                                        // were written: the values are saved, but no card is
                                                        // captured and no navigation happens.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when businessPref is null. At that point no field has been read and
                // nothing has been saved.
                Intrinsics.throwUninitializedPropertyAccessException("businessPref");
                throw null;
        }
    }
}
