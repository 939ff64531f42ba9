package app.greetings.ui;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.ui.DialogHolder;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import com.yalantis.ucrop.UCrop;



import app.adapter.MultiClickListener;

import app.ui2.ViewClickListener;

import java.io.File;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;






public final class CropResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {

    /**
     * 0 handles the image-pick result; any other value handles the crop result.
     */
    public final int mode;

    public final MainFragment fragment;

    public CropResultCallback(final MainFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onActivityResult(ActivityResult object) {

        final MainFragment fragment = this.fragment;

        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) object;
                int initialState = MainFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // -1 is Activity.RESULT_OK. A cancelled pick, missing data or a missing URI falls
                // through to the break and does nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();

                    if (intent != null) {
                        Uri uri = intent.getData();

                        if (uri != null) {
                            String mimeType = fragment.requireContext().getContentResolver().getType(uri);
                            // A null MIME type is rejected like any non-image type. For example,
                            // "application/pdf" shows the toast, while "image/png" continues to
                            // the crop.
                            if (!(mimeType != null && mimeType.startsWith("image/"))) {
                                Toast.makeText(fragment.requireContext(),
                                        "Unsupported file type. Please select an image.",
                                        Toast.LENGTH_SHORT
                                ).show();
                                return;
                            }

                            // The crop output has a fixed name in the cache directory, so each
                            // crop overwrites the previous file.
                            Uri destinationUri = Uri.fromFile(
                                    new File(fragment.requireContext().getCacheDir(), "cropped_image.jpg")
                            );

                            Bundle options = new Bundle();
                            // These uCrop extras set a white toolbar and turn off free-style
                            // resizing, so the frame stays at the ratio set below.
                            options.putInt("com.yalantis.ucrop.ToolbarColor", fragment.getResources().getColor(R.color.white));
                            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);

                            UCrop crop = UCrop.of(uri, destinationUri);


                            // square aspect ratio
                            float aspectRatioX = 1f;
                            float aspectRatioY = 1f;

                            crop.withAspectRatio(aspectRatioX, aspectRatioY);

                            Context requireContext = fragment.requireContext();

                            // putExtras runs after getIntent, so the options above are added on
                            // top of the extras uCrop puts in its own intent.
                            Intent cropIntent = crop.getIntent(requireContext).putExtras(options);
                            // Returning here skips the break, because the crop result arrives
                            // later through the launcher's own callback.
                            fragment.cropLauncher.launch(cropIntent);
                            return;
                        }
                    }
                }
                break;

            default: // 1
                ActivityResult result1 = (ActivityResult) object;
                int initialState2 = MainFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                int resultCode = result1.getResultCode();
                Intent intent2 = result1.getData();

                // Only RESULT_OK and 96, uCrop's error code, are acted on. Any other code, such as
                // a cancel, reaches the break silently.
                if (resultCode != -1) {
                    if (resultCode == 96) {
                        // An error result without data throws here. With data, the error is only
                        // printed, and nothing is shown to the user.
                        Intrinsics.checkNotNull(intent2);
                        Throwable serializableExtra = (Throwable) intent2.getSerializableExtra("com.yalantis.ucrop.Error");
                        if (serializableExtra != null) {
                            serializableExtra.printStackTrace();
                            return;
                        }
                        return;
                    }
                } else {
                    // A successful crop must carry data. Without it, this check throws before the
                    // output URI is read.
                    Intrinsics.checkNotNull(intent2);

                    Uri croppedUri = (Uri)intent2.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                    if (croppedUri != null) {
                        Bitmap bitmap = null;

                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

                        // try-with-resources closes the stream. If opening or decoding fails, the
                        // exception is printed and bitmap stays null, and that null is still
                        // stored and previewed.
                        try (InputStream inputStream = requireContext.getContentResolver().openInputStream(croppedUri)) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Keep the decoded crop result on the fragment
                        fragment.croppedBitmap = (bitmap);

                        // With no DialogHolder, the bitmap is stored but nothing is shown or
                        // started.
                        DialogHolder dialogHolder = fragment.getDialog();

                        if (dialogHolder != null) {
                            // createDialog runs before any of the holder's views are read, and
                            // each view is null-checked afterwards.
                            dialogHolder.createDialog();

                            // Show the cropped image in the dialog
                            ImageView imagePreview = dialogHolder.previewImage;
                            if (imagePreview != null) {
                                imagePreview.setImageBitmap(fragment.croppedBitmap);
                            }

                            // The gallery, camera and save buttons are hidden while the progress
                            // view is shown below.
                            ImageView imageView2 = dialogHolder.galleryButton;
                            if (imageView2 != null) {
                                imageView2.setVisibility(View.GONE);
                            }

                            ImageView imageView3 = dialogHolder.cameraButton;
                            if (imageView3 != null) {
                                imageView3.setVisibility(View.GONE);
                            }

                            ImageView imageView4 = dialogHolder.saveButton;
                            if (imageView4 != null) {
                                imageView4.setVisibility(View.GONE);
                            }

                            View loadingView = dialogHolder.progressView;
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }

                            // Show the dialog
                            Dialog dialog2 = dialogHolder.dialog;
                            if (dialog2 != null) {
                                dialog2.show();
                            }

                            // Start the coroutine that works on the cropped image
                            androidx.lifecycle.LifecycleCoroutineScope viewLifecycleOwner = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                            // Dispatchers.Main posts the coroutine rather than running it inline,
                            // so the listeners below are set before its body starts.
                            // lifecycleScope cancels the coroutine when the fragment's lifecycle
                            // is destroyed. It receives croppedBitmap as it is now, which may be
                            // null.
                            kotlinx.coroutines.BuildersKt.launch(viewLifecycleOwner, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBitmapCoroutine(
                                    fragment.croppedBitmap, fragment, dialogHolder, null));

                            // Set click listeners for the ImageViews
                            ImageView view = dialogHolder.galleryButton;
                            if (view != null) {
                                // The gallery button is handed both the holder and the fragment
                                // through MultiClickListener mode 3.
                                MultiClickListener clickListener = new MultiClickListener(3, dialogHolder,
                                        fragment);
                                view.setOnClickListener(clickListener);
                            }

                            // The camera slot is the save button: it writes the cut-out and opens MyAlbumShow.
                            ImageView saveView = dialogHolder.cameraButton;
                            if (saveView != null) {
                                // Each tap launches a separate coroutine on the same lifecycle
                                // scope, so repeated taps can run saveCoroutine more than once.
                                saveView.setOnClickListener(v -> kotlinx.coroutines.BuildersKt.launch(viewLifecycleOwner, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> MainFragmentSaveCoroutineKt.saveCoroutine(fragment, cont)));
                            }

                            ImageView imageView4ClickListener = dialogHolder.saveButton;
                            if (imageView4ClickListener != null) {
                                // The save button gets ViewClickListener mode 2 bound to this
                                // fragment.
                                ViewClickListener viewClickListener = new ViewClickListener(
                                        fragment, 2
                                );
                                imageView4ClickListener.setOnClickListener(viewClickListener);
                            }
                        }
                    }
                }
                break;
        }
    }
}
