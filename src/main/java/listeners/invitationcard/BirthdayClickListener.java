/*
 * Handles the two taps on the birthday invitation screen, and the mode given at construction picks
 * which one. Mode 0 opens a date picker seeded with the fragment's currentYear, currentMonth and
 * currentDay, and the chosen date comes back through DateSetListener in mode 0. Any other mode
 * saves the four form fields to the business preferences, takes a snapshot of the crd1 layout as a
 * bitmap, publishes it through the ProfileViewModel live data and then moves to the card preview.
 * When ads are enabled, an interstitial comes first. The fragment's binding must be set before a
 * non-zero-mode tap, or an UninitializedPropertyAccessException naming binding is thrown.
 */
package listeners.invitationcard;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ui.AdManager;

import app.ui.bindings.BirthdayFragmentBinding;
import app.ui.bindings.BusinessPrefs;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.invitationCard.BirthdayFragment;

import events.BitmapEvent;

import kotlin.LazyKt;

import java.io.PrintStream;


import kotlin.Lazy;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.state.ClickHandler;

import app.ui.AdResultCallback;
import app.ui.CardImageBinder;
import app.ui.NavigateWithDelayAction;

import app.media.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one button. The fragment is held by reference, so each click reads the
 * fragment's fields as they are at that moment.
 */
public final class BirthdayClickListener implements View.OnClickListener {
    public final int mode;
    public final BirthdayFragment fragment;

    public BirthdayClickListener(BirthdayFragment birthdayFragment, int mode) {
        this.mode = mode;
        this.fragment = birthdayFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BirthdayFragment birthdayFragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultCode = BirthdayFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
                // The month is passed to the picker unchanged, so currentMonth must be zero-based
                // like the picker's own month. DateSetListener adds one when it formats the
                // result.
                new DatePickerDialog(birthdayFragment.requireContext(), new DateSetListener(birthdayFragment, 0), birthdayFragment.currentYear, birthdayFragment.currentMonth, birthdayFragment.currentDay).show();
                return;
            default:
                int defaultCode2 = BirthdayFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
                BusinessPrefs businessPref = birthdayFragment.getBusinessPref();
                BirthdayFragmentBinding binding = birthdayFragment.binding;
                if (binding != null) {
                    // Each field goes through String.valueOf, so a null text would be stored as
                    // the four-character string "null" rather than failing.
                    String name = String.valueOf(binding.etBirthdayBoyName.getText());
                    BirthdayFragmentBinding binding2 = birthdayFragment.binding;
                    if (binding2 != null) {
                        String date = String.valueOf(binding2.etDateTime.getText());
                        BirthdayFragmentBinding binding3 = birthdayFragment.binding;
                        if (binding3 != null) {
                            String address = String.valueOf(binding3.etAddressOfParty.getText());
                            BirthdayFragmentBinding binding4 = birthdayFragment.binding;
                            if (binding4 != null) {
                                String age = String.valueOf(binding4.etAgeBoy.getText());
                                // B_NAME, B_DATE, B_ADDRESS and B_AGE always hold the latest form
                                // values. apply queues the write and commit then writes
                                // synchronously on this thread, so the values are stored before
                                // the snapshot and the navigation.
                                SharedPreferences.Editor editor = (SharedPreferences.Editor) businessPref.editor;
                                editor.putString("B_NAME", name);
                                editor.putString("B_DATE", date);
                                editor.putString("B_ADDRESS", address);
                                editor.putString("B_AGE", age);
                                editor.apply();
                                editor.commit();
                                // The view model is only resolved when getValue is called below,
                                // after the preferences have been written.
                                Lazy viewModelLazy = LazyKt.lazy(new ClickHandler(birthdayFragment, 9));
                                BirthdayFragmentBinding binding5 = birthdayFragment.binding;
                                if (binding5 != null) {
                                    ConstraintLayout constraintLayout = binding5.crd1;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "crd1");
                                    // The snapshot shows crd1 exactly as it is drawn now,
                                    // including whatever preview texts it currently displays.
                                    Bitmap bitmap = CardImageBinder.viewToBitmap(constraintLayout);
                                    ((ProfileViewModel) viewModelLazy.getValue()).liveData.setValue(new BitmapEvent(bitmap));
                                    PrintStream printStream = System.out;
                                    NavController navController = NavHostFragment.findNavController(birthdayFragment);
                                    // Prints the current destination to standard output and does
                                    // not affect the flow.
                                    printStream.println("findNavController().currentDestination " + navController.getCurrentDestination());
                                    NavDestination currentDestination = NavHostFragment.findNavController(birthdayFragment).getCurrentDestination();
                                    // Navigation only runs while the invitation destination is
                                    // current. From any other destination the tap still saves and
                                    // publishes the bitmap but does not fire the action.
                                    if (currentDestination != null && currentDestination.getId() == R.id.birthday_invitation_frag) {
                                        Bundle bundle = new Bundle();
                                        NavController navController2 = NavHostFragment.findNavController(birthdayFragment);
                                        FragmentActivity activity = birthdayFragment.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                        Intrinsics.checkNotNullParameter(navController2, "nav");
                                        // The bundle is empty, so the only card data handed on
                                        // here is the bitmap set on the view model above.
                                        NavigateWithDelayAction navigateWithDelayAction = new NavigateWithDelayAction(navController2, R.id.action_birthday_invitation_frag_to_card_prev_frag, bundle, 1);
                                        // When ads are enabled, the navigation is wrapped in an
                                        // AdResultCallback and passed to
                                        // AdManager.showInterstitial instead of running here.
                                        // Otherwise it runs at once through onComplete.
                                        if (AdManager.adsEnabled) {
                                            AdResultCallback adResultCallback = new AdResultCallback(navigateWithDelayAction, 0);
                                            AdManager.showInterstitial(activity, adResultCallback);
                                            return;
                                        }
                                        navigateWithDelayAction.onComplete();
                                        return;
                                    }
                                    return;
                                }
                                // Reached when binding is null at the snapshot step, after the
                                // preferences have already been saved.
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
    }
}
