/*
 * Handles two activity results for the AI greeting screen, chosen by kind. Kind 0 takes a picked
 * image and sends it to the UCrop cropper; any other kind takes the cropped file back. The crop
 * branch decodes the file into the fragment's originalBitmap and opens the fragment's photo dialog
 * in a busy state. It then starts aiBitmapCoroutine on the IO dispatcher and wires the dialog's
 * gallery and save buttons to ImageActionListener kinds 1 and 2. The handler keeps no state of its
 * own: everything it reads or writes is a field of the AiCreateGreetings fragment, namely
 * originalBitmap, currentBitmap, binding, photoDialog and galleryLauncher.
 */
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

import androidx.activity.result.ActivityResult;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;

import com.yalantis.ucrop.UCrop;

import app.databinding.CreateGreetingBinding;

import java.io.File;
import java.io.InputStream;

import app.ui.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CropResultHandler implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch in onActivityResult: 0 means the result of picking an image, and any
     * other value means the result of the crop screen.
     */
    public final int kind;
    public final AiCreateGreetings fragment;

    public CropResultHandler(AiCreateGreetings aiCreateGreetings, int kind) {
        this.kind = kind;
        this.fragment = aiCreateGreetings;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int kind = this.kind;
        AiCreateGreetings greetings = this.fragment;
        Uri uri = null;
        switch(kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(greetings, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled pick returns a different code, skips this
                // block and does nothing.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        uri = data.getData();
                    }
                    // When there is no result Intent or no data URI, the pick is dropped silently
                    // and no crop starts.
                    if (uri != null) {
                        // The crop goes to one fixed file in the app's cache directory, so each
                        // new crop overwrites the previous cropped_image.jpg.
                        Uri destination = Uri.fromFile(new File(greetings.requireContext().getCacheDir(), "cropped_image.jpg"));
                        Bundle options = new Bundle();
                        // These keys are UCrop option extras: a white toolbar, and FreeStyleCrop
                        // off so the user cannot reshape the crop frame.
                        options.putInt("com.yalantis.ucrop.ToolbarColor", greetings.getResources().getColor(R.color.white));
                        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                        UCrop crop = UCrop.of(uri, destination);
                        // A 1:1 ratio together with the locked frame means every crop comes out
                        // square; for example, a 1200 by 800 photo yields a square region.
                        crop.withAspectRatio(1.0F, 1.0F);
                        Context context = greetings.requireContext();
                        Intent cropIntent = crop.getIntent(context).putExtras(options);
                        // The crop screen starts through galleryLauncher. The options bundle is
                        // merged into the Intent that UCrop builds, so both the aspect ratio and
                        // these extras reach the crop activity.
                        greetings.galleryLauncher.launch(cropIntent);
                    }
                }
                break;
            default:
                ActivityResult cropResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(greetings, "this$0");
                int resultCode = cropResult.getResultCode();
                Intent intent = cropResult.getData();
                if (resultCode == -1) {
                    // A successful crop with no result Intent makes checkNotNull throw a
                    // NullPointerException here.
                    Intrinsics.checkNotNull(intent);
                    // UCrop reports the location of the written crop file under this extra. A
                    // missing value skips all the work below.
                    Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (outputUri != null) {
                        Context outputContext = greetings.requireContext();
                        Intrinsics.checkNotNullExpressionValue(outputContext, "requireContext(...)");
                        Bitmap bitmap;
                        // try-with-resources closes the stream even when decoding fails. Any
                        // exception, such as a file that cannot be opened, is printed and leaves
                        // bitmap null; undecodable data also makes decodeStream return null.
                        try (InputStream input = outputContext.getContentResolver().openInputStream(outputUri)) {
                            bitmap = BitmapFactory.decodeStream(input);
                        } catch (Exception th) {
                            th.printStackTrace();
                            bitmap = null;
                        }
                        // originalBitmap can therefore be null. It is stored before the dialog is
                        // filled, so the dialog preview below reads the newly decoded value.
                        greetings.originalBitmap = bitmap;
                        CreateGreetingBinding viewBinding = greetings.binding;
                        if (viewBinding == null) {
                            // Throws UninitializedPropertyAccessException when the fragment's view
                            // binding has not been set.
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((ImageView) viewBinding.previewIv).setImageBitmap(greetings.currentBitmap);
                        // Each step re-reads photoDialog and skips quietly when it or the
                        // view is null. The dialog is created before it is shown and before its
                        // views are set.
                        DialogHolder dialogHolder = greetings.photoDialog;
                        if (dialogHolder != null) {
                            dialogHolder.createDialog();
                        }
                        Dialog dialog;
                        DialogHolder holder = greetings.photoDialog;
                        if (holder != null && (dialog = holder.dialog) != null) {
                            dialog.show();
                        }
                        ImageView previewImage;
                        DialogHolder holder2 = greetings.photoDialog;
                        if (holder2 != null && (previewImage = holder2.previewImage) != null) {
                            previewImage.setImageBitmap(greetings.originalBitmap);
                        }
                        DialogHolder holder3 = greetings.photoDialog;
                        ImageView imageView;
                        if (holder3 != null) {
                            imageView = holder3.galleryButton;
                        } else {
                            imageView = null;
                        }
                        if (imageView != null) {
                            // While the image is processed, the gallery, camera and save buttons
                            // are hidden and the progress view shown. ImageSaveCallback kind 0
                            // later shows the gallery and save buttons again and hides the
                            // progress view; it leaves the camera button hidden.
                            imageView.setVisibility(View.GONE);
                        }
                        DialogHolder holder4 = greetings.photoDialog;
                        ImageView imageView2;
                        if (holder4 != null) {
                            imageView2 = holder4.cameraButton;
                        } else {
                            imageView2 = null;
                        }
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.GONE);
                        }
                        DialogHolder holder5 = greetings.photoDialog;
                        ImageView imageView3;
                        if (holder5 != null) {
                            imageView3 = holder5.saveButton;
                        } else {
                            imageView3 = null;
                        }
                        if (imageView3 != null) {
                            imageView3.setVisibility(View.GONE);
                        }
                        DialogHolder holder6 = greetings.photoDialog;
                        View progressView;
                        if (holder6 != null) {
                            progressView = holder6.progressView;
                        } else {
                            progressView = null;
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        // aiBitmapCoroutine runs in a newly made scope on the IO dispatcher,
                        // separate from the fragment. This handler does not wait for it, so the
                        // button listeners below are attached while that work may still be
                        // running.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> AiBitmapCoroutineKt.aiBitmapCoroutine(greetings, cont));
                        DialogHolder holder7 = greetings.photoDialog;
                        if (holder7 != null) {
                            View imageView4 = holder7.galleryButton;
                            if (imageView4 != null) {
                                // Kind 1 cancels the dialog and opens the image picker again,
                                // which starts the pick and crop cycle anew.
                                imageView4.setOnClickListener(new ImageActionListener(greetings, 1));
                            }
                        }
                        DialogHolder holder8 = greetings.photoDialog;
                        if (holder8 != null) {
                            View view = holder8.saveButton;
                            if (view != null) {
                                // Kind 2 runs observeAiImages on currentBitmap, shows
                                // currentBitmap in the main preview and cancels the dialog.
                                view.setOnClickListener(new ImageActionListener(greetings, 2));
                            }
                        }
                    }
                } else if (resultCode == 96) {
                    Intrinsics.checkNotNull(intent);
                    Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
                break;
        }
    }
}
