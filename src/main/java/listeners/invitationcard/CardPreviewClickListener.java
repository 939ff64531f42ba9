/*
 * Acts on the fragment's previewBitmap. The share-by-file path and the save path both encode the
 * bitmap as a PNG named share.png in the external cache directory, replacing any earlier one, and
 * make it readable by all users before using it. The save path then copies that file into
 * Collection/Invitation under the external files directory. It then shows a short toast and hands
 * the bitmap, with an Invitation category, to CardImageBinder for navigation. A failure while
 * writing or copying is printed and shown as a toast with the exception's message.
 */
package listeners.invitationcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import dorbelor.birthdayframe.greetingswishes.invitationCard.CardPreviewFragment;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.ImageHandler;

import app.ui.CardImageBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 shares through the chooser, mode 1 sends to WhatsApp, and any other mode saves into the
 * collection and opens the preview. Every mode does nothing while the fragment's bitmap is null.
 */
public final class CardPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final CardPreviewFragment fragment;

    public CardPreviewClickListener(CardPreviewFragment cardPreviewFragment, int mode) {
        this.mode = mode;
        this.fragment = cardPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CardPreviewFragment cardPreviewFragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultCode = CardPreviewFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cardPreviewFragment, "this$0");
                Bitmap bitmap = cardPreviewFragment.previewBitmap;
                if (bitmap != null) {
                    Context context = cardPreviewFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // No file is written on this path; the bitmap itself is passed to ImageHandler
                    // in mode 0.
                    new ImageHandler(context, 0).handle(bitmap);
                    return;
                }
                return;
            case 1:
                int defaultCode2 = CardPreviewFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cardPreviewFragment, "this$0");
                Bitmap bitmap2 = cardPreviewFragment.previewBitmap;
                if (bitmap2 != null) {
                    Context context2 = cardPreviewFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                    try {
                        File file = new File(context2.getExternalCacheDir(), "share.png");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // compress returns false instead of throwing when encoding fails, so
                            // that case becomes an IOException and reaches the same toast. The
                            // quality value 100 is ignored for PNG, which is lossless.
                            if (!bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                                throw new IOException("Could not write " + file);
                            }
                            fileOutputStream.flush();
                        } finally {
                            // The stream is closed whether or not compression succeeded, and
                            // before the file is made readable and sent.
                            fileOutputStream.close();
                        }
                        // The false argument widens read access to every user, not only the owner.
                        file.setReadable(true, false);
                        new ImageHandler(context2, 1).send(file);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context2, e.getMessage(), 0).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                int defaultCode3 = CardPreviewFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cardPreviewFragment, "this$0");
                Bitmap bitmap3 = cardPreviewFragment.previewBitmap;
                if (bitmap3 != null) {
                    Context context3 = cardPreviewFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                    File file2 = null;
                    try {
                        File file3 = new File(context3.getExternalCacheDir(), "share.png");
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                        try {
                            if (!bitmap3.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)) {
                                throw new IOException("Could not write " + file3);
                            }
                            fileOutputStream2.flush();
                        } finally {
                            fileOutputStream2.close();
                        }
                        file3.setReadable(true, false);
                        file2 = file3;
                    } catch (IOException e) {
                        // Nothing is saved: the user is shown why, and stays on the preview.
                        e.printStackTrace();
                        Toast.makeText(context3, e.getMessage(), 0).show();
                        return;
                    }
                    if (file2 != null) {
                        // The folder path is built by string concatenation, and mkdirs creates any
                        // missing parent folders as well.
                        File invitationDir = new File(context3.getExternalFilesDir(null) + "/Collection/Invitation");
                        if (!invitationDir.exists()) {
                            invitationDir.mkdirs();
                        }
                        try {
                            // The copy is named after the current time in milliseconds, so a time
                            // of 123456 gives 123456.png. Overwrite is false, so an existing file
                            // with that name makes copyTo throw, and the tap then ends with a
                            // toast and no navigation. 8192 is the copy buffer size in bytes.
                            kotlin.io.FilesKt.copyTo(file2, new File(invitationDir.getAbsolutePath(), System.currentTimeMillis() + ".png"), false, 8192);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context3, e.getMessage(), 0).show();
                            return;
                        }
                    }
                    // Reached only after both the write to share.png and the copy into the
                    // collection have succeeded.
                    Toast.makeText(context3, "Saved", 0).show();
                    Bundle bundle = new Bundle();
                    // The next screen gets the category through this bundle and the bitmap as a
                    // direct argument.
                    bundle.putString("category", "Invitation");
                    NavController navController = NavHostFragment.findNavController(cardPreviewFragment);
                    FragmentActivity activity = cardPreviewFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Context context4 = cardPreviewFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "requireContext(...)");
                    CardImageBinder.navigateWithBitmap(navController, activity, bitmap3, context4, bundle);
                    return;
                }
                return;
        }
    }
}
