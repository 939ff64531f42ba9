// Stand-in for ML Kit's Segmentation entry (com.google.mlkit:segmentation-selfie), which no registry serves.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    public static Segmenter getClient(SelfieSegmenterOptions options) {
        // Ignores the options, unlike ML Kit.
        return new Segmenter();
    }
}
