// Stand-in for an ML Kit segmentation internal (the bundled segmenter is not served): builds the
// segmenter part of a log event from the options.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class zzkh {
    private Object options;

    public zzkh zzc(Object options) {
        this.options = options;
        return this;
    }

    public Map<String, Object> zzf() {
        Map<String, Object> built = new LinkedHashMap<>();
        built.put("options", options);
        return Collections.unmodifiableMap(built);
    }
}
