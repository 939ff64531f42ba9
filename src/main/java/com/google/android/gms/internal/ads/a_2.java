package com.google.android.gms.internal.ads;

import app.appcompat.ComponentUtils;
import logging.LogBuilder;

/** The SDK's log-builder idiom under the name its callers use: a builder at a level with the text. */
public final class a_2 {
    public static LogBuilder m(int level, String text) {
        return ComponentUtils.createWithValues(level, text, "");
    }
}
