/*
 * One-method callback; its output is ExoPlayer's extractor output type.
 */
package extractor;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

/** Hands what a host has found to an extractor output. */
public interface OutputBinder {
    void bind(ExtractorOutput output);
}
