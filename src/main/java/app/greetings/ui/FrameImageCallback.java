/*
 * Updates FrameEditFragment's photo view from activity results, chosen by mode. Mode 0 receives a
 * Boolean, clears the view and reloads it from fragment.imageUri. Any other mode receives a Uri
 * and shows that Uri directly.
 */
package app.greetings.ui;


import android.net.Uri;

import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;

import dorbelor.birthdayframe.greetingswishes.databinding.FragmentFrameEditBinding;
import kotlin.jvm.internal.Intrinsics;



public final class FrameImageCallback implements androidx.activity.result.ActivityResultCallback {

    public final int mode;

    public final FrameEditFragment fragment;

    public FrameImageCallback(final FrameEditFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {

        final FrameEditFragment fragment = this.fragment;

        switch (this.mode) {
            default: // 1
                // A null Uri, as the content picker returns on cancel, makes setImageURI clear the
                // view.
                Uri uri = (Uri) object;
                Object companion2 = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                FragmentFrameEditBinding param = fragment.binding;

                if (param == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                param.photoView.setImageURI(uri);
                break;

            case 0:
                // The Boolean is not consulted, and the view is reloaded from imageUri in every
                // case.
                Boolean bool2 = (Boolean) object;
                Object companion = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                FragmentFrameEditBinding adBinding = fragment.binding;

                if (adBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                // ImageView ignores setImageURI when given the URI it already shows. Clearing it
                // first forces a reload of the same imageUri after its content changes.
                adBinding.photoView.setImageURI(null);
                // The binding is read and null-checked again before the second call.
                FragmentFrameEditBinding adBinding1 = fragment.binding;

                if (adBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                Uri uri2 = fragment.imageUri;

                // imageUri must be set before this result arrives; otherwise this throws
                // UninitializedPropertyAccessException.
                if (uri2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }

                adBinding1.photoView.setImageURI(uri2);
                break;
        }
    }
}
