/*
 * Never handles the bitmap on Glide's callback thread; it always posts the handler call to the
 * main looper.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that hands the loaded bitmap to an ImageHandler on the main thread.
 */
public final class BitmapCallback implements RequestListener<Bitmap> {
    public final ImageHandler handler;
    public final int kind;

    public BitmapCallback(ImageHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling, and the handler
        // hears nothing.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The call is posted even when already on the main thread, so the handler always runs in a
        // later message.
        new Handler(Looper.getMainLooper()).post(() -> handler.handle(bitmap));
        // Returning false lets Glide still deliver the bitmap to its target as usual.
        return false;
    }
}
