// Stand-in for ML Kit selfie segmentation (com.google.mlkit:segmentation-selfie), which no registry serves.
package com.google.mlkit.vision.segmentation.selfie;

public final class SelfieSegmenterOptions {
    public static final int SINGLE_IMAGE_MODE = 2;
    public final int detectorMode;

    SelfieSegmenterOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public static final class Builder {
        /**
         * 1 is ML Kit's STREAM_MODE default, which has no constant in this stub.
         */
        private int mode = 1;

        public Builder setDetectorMode(int mode) {
            this.mode = mode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(mode);
        }
    }
}
