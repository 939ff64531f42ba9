// Stand-in for an ML Kit segmentation internal (the bundled segmenter is not served): the builder
// of a log event's body (model type and segmenter part).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class zzjf {
    public zzjc type = zzjc.TYPE_UNKNOWN;
    public Object segmenter;

    public zzjf zze(zzjc type) {
        this.type = type;
        return this;
    }

    public zzjf zzg(Object segmenter) {
        this.segmenter = segmenter;
        return this;
    }
}
