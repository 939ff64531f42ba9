/*
 * Converts segmenter options into an ordered map for the log event.
 */
package segmentation;

import java.util.LinkedHashMap;
import java.util.Map;

import segmenter.SegmenterOptions;

/** The segmenter options as the log event records them. */
public final class OptionsMapper {
    public static Map<String, Object> toProto(SegmenterOptions options) {
        Map<String, Object> proto = new LinkedHashMap<>();
        // Only mode 1 maps to STREAM; mode 2, or any other value, records SINGLE_IMAGE.
        proto.put("mode", options.detectorMode == 1 ? "STREAM" : "SINGLE_IMAGE");
        return proto;
    }
}
