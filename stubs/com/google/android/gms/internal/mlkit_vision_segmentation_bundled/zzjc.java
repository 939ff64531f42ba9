// Stand-in for an ML Kit segmentation internal (the bundled segmenter is not served): the kind of
// model a log event is about.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public enum zzjc {
    TYPE_UNKNOWN, TYPE_THIN, TYPE_THICK
}
