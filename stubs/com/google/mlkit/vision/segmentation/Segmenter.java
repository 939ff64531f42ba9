// Stand-in for ML Kit's selfie Segmenter (com.google.mlkit:segmentation-selfie), which no registry serves.
// A plain segmenter, no model: the background colour is taken from the image border, and each pixel's
// foreground confidence grows with its colour distance from that background.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;

public final class Segmenter {

    public Task<SegmentationMask> process(InputImage image) {
        TaskCompletionSource<SegmentationMask> source = new TaskCompletionSource<>();
        // Only setResult is called, so the task never reports a failure, unlike ML Kit, whose
        // segmentation task can fail with an exception.
        Executors.newSingleThreadExecutor().execute(() -> source.setResult(mask(image.bitmap)));
        return source.getTask();
    }

    static SegmentationMask mask(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += (px[i] >> 16) & 255; g += (px[i] >> 8) & 255; b += px[i] & 255; n++;
            }
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(px.length * 4).order(ByteOrder.nativeOrder());
        for (int p : px) {
            double d = Math.abs(((p >> 16) & 255) - r / (double) n) + Math.abs(((p >> 8) & 255) - g / (double) n)
                    + Math.abs((p & 255) - b / (double) n);
            buffer.putFloat((float) Math.min(1.0, Math.max(0.0, (d - 30) / 90)));
        }
        buffer.rewind();
        return new SegmentationMask(buffer, w, h);
    }
}
