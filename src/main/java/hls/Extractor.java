/*
 * Declares saveState, which takes the source package's ExtractorOutput.
 */
package hls;

import source.ExtractorOutput;

public interface Extractor {
    void saveState(ExtractorOutput extractorOutput);
}
