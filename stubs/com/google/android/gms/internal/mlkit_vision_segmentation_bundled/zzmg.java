// Stand-in for an ML Kit segmentation internal (the bundled segmenter is not served): a built log
// event with its model type, segmenter part and event count.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class zzmg {
    public final zzjc type;
    public final Object segmenter;
    public final int count;

    private zzmg(zzjc type, Object segmenter, int count) {
        this.type = type;
        this.segmenter = segmenter;
        this.count = count;
    }

    public static zzmg zze(zzjf builder, int count) {
        return new zzmg(builder.type, builder.segmenter, count);
    }

    @Override
    public String toString() {
        return type + " " + segmenter + " x" + count;
    }
}
