// Stand-in for ML Kit's SegmentationMask (com.google.mlkit:segmentation-selfie), which no registry serves.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

/** One float per pixel, row by row: the confidence (0..1) that the pixel is foreground. */
public final class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
