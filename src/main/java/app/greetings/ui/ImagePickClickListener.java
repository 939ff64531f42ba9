package app.greetings.ui;


import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;
import kotlin.jvm.internal.Intrinsics;


public final class ImagePickClickListener implements View.OnClickListener {

    public final FrameEditFragment fragment;
    public final AlertDialog dialog;

    /**
     * 0 selects the camera; any other value selects the picker.
     */
    public final int mode;


    public ImagePickClickListener(final FrameEditFragment fragment, final AlertDialog dialog,
                                  final int mode) {

        this.mode = mode;

        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {

        final AlertDialog dialog = this.dialog;
        final FrameEditFragment fragment = this.fragment;

        switch (this.mode) {
            case 0:
                Object companion = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                Uri uri2 = fragment.imageUri;
                // An unset imageUri throws here, before launching, so the dialog is not dismissed.
                if (uri2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }

                fragment.takePictureLauncher.launch(uri2);
                dialog.dismiss();
                break;

            default: // 1
                Object companion3 = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                fragment.pickImageLauncher.launch("image/*");
                dialog.dismiss();
                break;
        }
    }
}
