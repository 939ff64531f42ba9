/*
 * Handles a tap on a subcategory choice by building a navigation Bundle and opening either the
 * cards screen or the quotes screen for the chosen name. Mode 0 picks quotes, and any other mode
 * picks cards. Both branches wrap the navigation in a NavigateWithDelayAction. That action goes
 * through AdManager.showInterstitial when ads are enabled and runs directly otherwise. The dialog
 * that offered the choice is dismissed in the same click.
 */
package app.greetings.ui;


import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import app.ui.AdManager;
import app.ui.AdResultCallback;
import app.ui.NavigateWithDelayAction;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.FamilyCategoryFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryChoiceListener implements View.OnClickListener {

    /**
     * Selects the destination: 0 opens quotes, and every other value opens cards.
     */
    public final int mode;

    public final FamilyCategoryFragment fragment;
    public final String name;
    public final AlertDialog dialog;


    public CategoryChoiceListener(final FamilyCategoryFragment fragment, final String name,
                                  final AlertDialog dialog, final int mode) {

        this.mode = mode;

        this.fragment = fragment;
        this.name = name;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {

        final AlertDialog dialog = this.dialog;
        final FamilyCategoryFragment fragment = this.fragment;
        final String name = this.name;

        // Cards branch. For example, a fragment categoryName of "Family" and name "Mom" give
        // catName "Family/Mom/Cards" and destination gifsorryfrag.
        switch (this.mode) {
            default:
                int defaultPosition = FamilyCategoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // The receiving screen reads "catName" as a path joined with "/", so the
                // separators and the "/Cards" suffix must stay in this order.
                Bundle intent = new Bundle();
                intent.putString("catName",
                        fragment.categoryName + "/" + name + "/Cards"
                );

                intent.putString("title", name);

                final NavController navigation = NavHostFragment.findNavController(fragment);
                final FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                NavigateWithDelayAction action = new NavigateWithDelayAction(
                        navigation, R.id.gifsorryfrag,
                        intent, 1
                );

                // With ads enabled, the navigation action goes to AdManager.showInterstitial through
                // AdResultCallback. Without ads it completes at once, so the same action is used
                // on both paths.
                if (AdManager.adsEnabled) {
                    com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                    AdResultCallback callback = new AdResultCallback(action, 0);
                    AdManager.showInterstitial(activity, callback);
                } else {
                    action.onComplete();
                }

                // Dismissal follows both ad paths. With ads on, it runs once showInterstitial
                // returns, not when navigation finishes.
                dialog.dismiss();
                break;

            // Quotes branch. It mirrors the cards branch except for the "/Quotes" suffix and the
            // quotesfrag destination. For example, "Family" and "Mom" give "Family/Mom/Quotes".
            case 0:
                int defaultPosition4 = FamilyCategoryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                Bundle intent4 = new Bundle();
                intent4.putString("catName",
                        fragment.categoryName + "/" + name + "/Quotes"
                );

                intent4.putString("title", name);

                final NavController navigation4 = NavHostFragment.findNavController(fragment);
                final FragmentActivity activity4 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity(...)");
                // A separate action is built here so the quotes bundle and destination are not
                // shared with the cards branch.
                NavigateWithDelayAction action4 = new NavigateWithDelayAction(
                        navigation4, R.id.quotesfrag,
                        intent4, 1
                );

                if (AdManager.adsEnabled) {
                    com.google.android.play.core.review.ReviewManager reviewManager = AdManager.reviewManager;
                    AdResultCallback callback = new AdResultCallback(action4, 0);
                    AdManager.showInterstitial(activity4, callback);
                } else {
                    action4.onComplete();
                }

                // The dialog is closed whether the action ran at once or was handed to the
                // interstitial callback.
                dialog.dismiss();
                break;
        }
    }
}
