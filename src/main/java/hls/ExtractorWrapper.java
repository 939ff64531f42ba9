/*
 * Bundles an ExoPlayer Extractor with two flags, all final, so a wrapper never changes after
 * creation; different flags need a new wrapper.
 */
package hls;

import com.google.android.exoplayer2.extractor.Extractor;

/** An HLS segment extractor with whether it reads packed audio and whether it can be reused. */
public final class ExtractorWrapper {
    public final Extractor extractor;
    public final boolean isPackedAudioExtractor;
    public final boolean isReusable;

    public ExtractorWrapper(Extractor extractor, boolean isPackedAudioExtractor, boolean isReusable) {
        this.extractor = extractor;
        this.isPackedAudioExtractor = isPackedAudioExtractor;
        this.isReusable = isReusable;
    }
}
