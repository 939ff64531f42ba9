/*
 * Routes a click to one of nine actions picked by kind. The target is cast to whatever type that
 * action needs, so kind and target type must be paired correctly at construction or the cast
 * throws. The actions are: opening the drawer or navigating up from the main toolbar button;
 * running a stored callback; sharing the current card image and then moving on behind an optional
 * interstitial ad; dismissing dialogs; passing an ad and the clicked view to MaxNativeAdView;
 * finishing a date picker; clearing a text field; and toggling password visibility.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;
import dorbelor.birthdayframe.greetingswishes.myDesign.MyDesignFragment;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.MaterialPickerDialog;

import app.ui.AdResultCallback;
import app.ui.CardImageBinder;
import app.ui.DialogHolder;
import app.ui.NavigateWithDelayAction;

import app.ui.AdManager;

import textfield.DialogPresenter;
import textfield.EditTextHolder;
import textfield.PasswordToggleView;



import binding.ActivityBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                int flag = MainActivity.flag;
                NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
                NavDestination destination = navController.getCurrentDestination();
                // On the main destination the button opens the drawer. Anywhere else, including
                // when there is no current destination, it navigates up.
                if (destination != null && destination.getId() == R.id.nav_main) {
                    ActivityBinding binding = activity.binding;
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    // 8388611 is Gravity.START; the main layout must contain a start drawer.
                    drawerLayout.openDrawer(8388611);
                } else {
                    navController.navigateUp();
                }
                return;
            }
            case 1: {
                // The target is a Kotlin no-argument function, and its result is ignored.
                Function0 action = (Function0) target;
                int index = MainFragment.index;
                action.invoke();
                return;
            }
            case 2: {
                MainFragment fragment = (MainFragment) target;
                int index = MainFragment.NO_REQUEST;
                // Sharing is skipped when no bitmap exists or saving returns no URI, but
                // navigation and cancelling the dialog still run.
                Bitmap bitmap = fragment.bitmap;
                if (bitmap != null) {
                    Context context = fragment.requireContext();
                    Uri uri = CardImageBinder.saveBitmap(context, bitmap);
                    if (uri != null) {
                        Context shareContext = fragment.requireContext();
                        CardImageBinder.shareImage(shareContext, uri);
                    }
                }

                Bundle args = new Bundle();
                NavController navController = NavHostFragment.findNavController(fragment);
                FragmentActivity activity = fragment.requireActivity();
                // The navigation is wrapped so it can run either as the ad's completion callback
                // or directly.
                NavigateWithDelayAction navigateAction = new NavigateWithDelayAction(navController, R.id.action_nav_main_to_aicreategreetings, args, 1);
                // With ads disabled the action completes at once. With ads enabled, navigation is
                // left to the interstitial callback, so it depends on that callback firing.
                if (AdManager.adsEnabled) {
                    com.google.android.play.core.review.ReviewManager review = AdManager.reviewManager;
                    AdManager.showInterstitial(activity, new AdResultCallback(navigateAction, 0));
                } else {
                    navigateAction.onComplete();
                }

                // The fragment's dialog is cancelled after navigation has been started or handed
                // to the ad. A missing holder or dialog is skipped.
                DialogHolder dialogHolder = fragment.getDialog();
                if (dialogHolder != null) {
                    Dialog dialog = dialogHolder.dialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                return;
            }
            case 3: {
                // The target must be an AlertDialog, and it is dismissed rather than cancelled.
                Dialog dialog = (AlertDialog) target;
                int position = MyDesignFragment.DEFAULT_POSITION;
                dialog.dismiss();
                return;
            }
            case 4:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 5: {
                MaterialPickerDialog picker = (MaterialPickerDialog) target;
                int value = MaterialPickerDialog.selectionMode;
                picker.finishPicking();
                throw null;
            }
            case 6: {
                EditTextHolder holder = (EditTextHolder) target;
                // A holder without an EditText does nothing. Otherwise the text is emptied in
                // place before the holder's own clearInput runs.
                EditText editText = holder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.clearInput();
                }
                return;
            }
            case 7:
                ((DialogPresenter) target).dismiss();
                return;
            default: {
                PasswordToggleView toggle = (PasswordToggleView) target;
                TextView field = toggle.field;
                if (field != null) {
                    // The cursor position is read before the switch and put back afterwards. A
                    // negative value, meaning no selection, is not restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = toggle.field;
                    // A field masked by a PasswordTransformationMethod is shown as plain text. Any
                    // other state, including another transformation, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.field.setTransformationMethod(null);
                    } else {
                        toggle.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        toggle.field.setSelection(selectionEnd);
                    }

                    // refresh is called once the field's new transformation is already in place.
                    toggle.refresh();
                }
                return;
            }
        }
    }
}
