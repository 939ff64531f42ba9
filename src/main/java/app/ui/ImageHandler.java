/*
 * Shares a bitmap by writing it to cache/share.png and sending a content Uri for that file. kind
 * picks the route in send: 1 targets the com.whatsapp package directly, and any other value goes
 * through the chooser.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends an image: kind 0 through the share chooser, kind 1 to WhatsApp.
 */
public final class ImageHandler {
    public final Context context;
    public final int kind;

    public ImageHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Writes the bitmap to the cache as share.png and sends that file. */
    public final void handle(Bitmap bitmap) {
        // A fixed name in the cache directory means each share overwrites the previous file.
        File file = new File(context.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only an IOException stops the share with a toast; otherwise the file is sent once
            // the stream has closed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "Failed to share", Toast.LENGTH_SHORT).show();
            return;
        }
        send(file);
    }

    public final void send(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, CardImageBinder.getFileUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a package set, only that app can receive the intent; when it is absent,
        // startActivity throws ActivityNotFoundException and the catch below shows a toast.
        if (kind == 1) {
            intent.setPackage("com.whatsapp");
        } else {
            intent = Intent.createChooser(intent, "Share via");
        }
        // Both routes get NEW_TASK because the stored context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
