/*
 * Holds one mutable State per host; its seekMap stays null until assigned.
 */
package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

/** The side that owns an extraction and keeps the seek map it found. */
public final class ExtractorHost {
    public final State state = new State();

    public static final class State {
        public SeekMap seekMap;
    }
}
