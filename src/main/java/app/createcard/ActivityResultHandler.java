package app.createcard;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;

import app.ui.CardImageView;

// mode 0: handles a picked image uri; any other mode: handles the boolean result for the fragment's photo uri
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback<Object> {
    public final int mode;
    public final CreateCardFG fragment;
    public ActivityResultHandler(final CreateCardFG fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onActivityResult(final Object result) {
        try {
            switch (mode) {
                case 0: {
                    final Uri uri = (Uri) result;
                    // A null uri returns early, leaving imagePicked and both views unchanged.
                    if (uri == null) { return; }
                    fragment.imagePicked = true;
                    // IMGSET adds a new CardImageView to the container and then clears selectMode,
                    // so only the next result adds a view. Any other selectMode replaces iconImage
                    // instead.
                    if ("IMGSET".equals(fragment.selectMode)) {
                        // Add new ImageView and set the selected image to the ImageView
                        fragment.editedImage =
                            new CardImageView(fragment.requireActivity());
                        // getBitmap can throw IOException. It is rethrown unchecked at the catch
                        // below.
                        final Bitmap bitmap =
                            MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(), uri);
                        fragment.getEditedImage().setImageBitmap(bitmap);
                        fragment.getBinding().container.addView(fragment.getEditedImage());
                        fragment.selectMode = "";
                    } else {
                        fragment.getBinding().iconImage.setImageURI(uri);
                    }
                    break;
                }
                default: {
                    // Uses the image stored at the fragment's photo uri when the result is true
                    final Boolean isSuccess = (Boolean) result;
                    // Unboxing a null result throws NullPointerException. A false result or a null
                    // photoUri leaves the views unchanged.
                    if (isSuccess && fragment.photoUri != null) {
                        Uri photoUri = fragment.photoUri;
                        // This takes the same IMGSET path as mode 0, with the uri stored by the
                        // camera launch.
                        if ("IMGSET".equals(fragment.selectMode)) {
                            // Add new ImageView and set the selected image to the ImageView
                            fragment.editedImage =
                                new CardImageView(fragment.requireActivity());
                            final Bitmap bitmap =
                                MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(), photoUri);
                            fragment.getEditedImage().setImageBitmap(bitmap);
                            fragment.getBinding().container.addView(fragment.getEditedImage());
                            fragment.selectMode = "";
                        } else {
                            fragment.getBinding().iconImage.setImageURI(photoUri);
                        }
                    }
                    break;
                }
            }
        } catch (final Throwable thrown) {
            // Checked exceptions reach the caller as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }
    // Rethrows checked exceptions (such as IOException from getBitmap) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
