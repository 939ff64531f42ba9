/*
 * Click handler for the AI greeting screen whose action depends on kind. Kind 0 opens the image
 * picker and then runs observeAiImages on the current bitmap. Kind 1 closes the photo dialog and
 * opens the picker. Any other kind accepts currentBitmap: it shows the bitmap in the main preview
 * and closes the dialog. The picker is an ACTION_PICK Intent on external images, started through
 * the fragment's cameraLauncher.
 */
package app.greetings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;

import app.databinding.CreateGreetingBinding;

import app.ui.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageActionListener implements View.OnClickListener {
    /**
     * Fixed for each instance. CropResultHandler makes kind 1 for the dialog's gallery button and
     * kind 2 for its save button.
     */
    public final int kind;
    public final AiCreateGreetings fragment;

    public ImageActionListener(AiCreateGreetings greetings, int kind) {
        super();
        this.kind = kind;
        this.fragment = greetings;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AiCreateGreetings greetings = this.fragment;
        int currentIndex = AiCreateGreetings.DEFAULT_INDEX;
        Intent intent;
        Bitmap bitmap;
        switch (kind) {
            case 0:
                intent = new Intent(
                        "android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                // launch only starts the picker and returns. The lines below run immediately, so
                // observeAiImages receives the bitmap that was current before any new pick.
                greetings.cameraLauncher.launch(intent);
                System.out.println(
                        "Data Testing case data2dd " +
                        greetings.bgRemovedBitmap
                );
                bitmap = greetings.currentBitmap;
                // With no current bitmap, nothing is processed.
                if (bitmap != null) {
                    greetings.observeAiImages(bitmap);
                }
                break;
            case 1:
                DialogHolder holder = greetings.photoDialog;
                if (holder != null) {
                    Dialog dialog = holder.dialog;
                    if (dialog != null) {
                        // The dialog is cancelled first, then the picker opens.
                        dialog.cancel();
                    }
                }
                intent = new Intent(
                        "android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                greetings.cameraLauncher.launch(intent);
                break;
            default:
                bitmap = greetings.currentBitmap;
                if (bitmap != null) {
                    // observeAiImages runs before the preview is updated; both read the same
                    // currentBitmap field.
                    greetings.observeAiImages(bitmap);
                }
                CreateGreetingBinding viewBinding = greetings.binding;
                if (viewBinding == null) {
                    // Throws UninitializedPropertyAccessException when the fragment's view binding
                    // is unset.
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((ImageView) viewBinding.previewIv).setImageBitmap(
                    greetings.currentBitmap
                );
                DialogHolder dialogHolder = greetings.photoDialog;
                if (dialogHolder != null) {
                    Dialog shownDialog = dialogHolder.dialog;
                    if (shownDialog != null) {
                        shownDialog.cancel();
                    }
                }
                break;
        }
    }
}
