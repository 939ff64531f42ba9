// Stand-in for an ML Kit segmentation internal (the bundled segmenter is not served): makes a log
// event when the logger asks for it.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public interface zzmb {
    zzmg zza();
}
