/*
 * An immutable holder for the detector mode chosen when the options are built.
 */
package segmenter;

/** Selfie segmenter options: detector mode 1 = stream, 2 = single image. */
public final class SegmenterOptions {
    public final int detectorMode;

    public SegmenterOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }
}
