/*
 * Receives the outcome of SelfieSegmenter.segmentAsync and updates the screen that asked for it.
 * Which screen depends on the constructor used: the AiCreateGreetings constructor sets kind 0 and
 * the MainFragment one sets kind 1. On success, kind 1 passes all view work to
 * ShowResultImageCoroutine, while kind 0 updates the fragment and dialog directly. On failure,
 * both kinds print the exception and hide the progress view through HideProgressCoroutine. Every
 * coroutine is started through launch on a new main-dispatcher scope.
 */
package app.greetings.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import app.segment.ProcessingListener;
import app.ui.CardImageBinder;
import app.ui.DialogHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageSaveCallback implements ProcessingListener {
    /**
     * Set only by the constructor. onSuccess casts fragment back to the matching type, so the kind
     * and the fragment's class always agree.
     */
    public final int kind;
    public final Fragment fragment;
    public final DialogHolder dialog;

    public ImageSaveCallback(DialogHolder dialog, AiCreateGreetings fragment) {
        kind = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public ImageSaveCallback(MainFragment fragment, DialogHolder dialog) {
        kind = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Kind 1 hands the cut-out to ShowResultImageCoroutine. Kind 0 keeps it as the current image
     * (also in BGREMOVE_IMAGE1), shows it with the buttons and plays confetti.
     */
    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (kind == 1) {
            launch(new ShowResultImageCoroutine(bitmap, (MainFragment) fragment, dialog, null));
            return;
        }
        AiCreateGreetings greetings = (AiCreateGreetings) fragment;
        greetings.currentBitmap = bitmap;
        // Both fields receive the same bitmap, so later reads of currentBitmap, for example by
        // ImageActionListener, see the segmented result.
        greetings.bgRemovedBitmap = bitmap;
        CardImageBinder.saveBitmap(greetings.requireContext(), bitmap);
        // Each view in the dialog is checked for null separately. The camera button is not made
        // visible in this branch.
        if (dialog != null) {
            if (dialog.previewImage != null) dialog.previewImage.setImageBitmap(bitmap);
            if (dialog.galleryButton != null) dialog.galleryButton.setVisibility(View.VISIBLE);
            if (dialog.saveButton != null) dialog.saveButton.setVisibility(View.VISIBLE);
            if (dialog.progressView != null) dialog.progressView.setVisibility(View.GONE);
            if (dialog.confettiView != null) launch(new ShowAiConfettiCoroutine(greetings, dialog.confettiView, null));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        // HideProgressCoroutine accepts a null dialog, so a failure without a dialog still
        // completes without error.
        launch(new HideProgressCoroutine(dialog, null));
    }

    /**
     * Each call builds a new scope on Dispatchers.Main, so the block runs on the main thread
     * whichever thread delivered the result.
     */
    private static void launch(kotlin.jvm.functions.Function2 block) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
