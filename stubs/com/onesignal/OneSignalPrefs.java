// Stand-in for OneSignal's preferences helper (the SDK is not served): reads a
// string from the named shared-preferences file of the context OneSignal was given.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    public static String getString(String prefsName, String key, String defValue) {
        if (OneSignal.appContext == null) {
            return defValue;
        }
        return OneSignal.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
