/*
 * Builds and holds the views of one result dialog for an activity. The view fields stay null until
 * createDialog runs, so it must come before any of them is read. A second call returns early and
 * keeps the same Dialog and views. hide only dismisses, so the same dialog can be shown again
 * without rebuilding it.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import dorbelor.birthdayframe.greetingswishes.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The photo result dialog: a preview, gallery / camera / save buttons, a progress view and a
 * confetti layer. createDialog builds it (once); hide dismisses it.
 */
public final class DialogHolder {
    public final Activity activity;
    public final boolean cancelable;
    public Dialog dialog;
    public ImageView previewImage;
    public ImageView galleryButton;
    public ImageView cameraButton;
    public ImageView saveButton;
    public View progressView;
    public KonfettiView confettiView;

    public DialogHolder(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public final void createDialog() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.result_dialog);
        // With cancelable false, neither back nor a touch outside closes the dialog, and it has to
        // be dismissed in code through hide.
        dialog.setCancelable(cancelable);
        // Every lookup searches result_dialog; an id missing from that layout leaves its field
        // null.
        previewImage = dialog.findViewById(R.id.preview_image);
        galleryButton = dialog.findViewById(R.id.gallery_button);
        cameraButton = dialog.findViewById(R.id.camera_button);
        saveButton = dialog.findViewById(R.id.save_button);
        progressView = dialog.findViewById(R.id.progress_view);
        confettiView = dialog.findViewById(R.id.confetti_view);
    }

    public final void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
