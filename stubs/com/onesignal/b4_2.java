// Stand-in for OneSignal's preferences helper (OneSignalPrefs; the SDK is not served): reads a
// string from the named shared-preferences file of the context OneSignal was given.
package com.onesignal;

public final class b4_2 {
    public static final String a = "OneSignal";

    public static String e(String prefsName, String key, String defValue) {
        if (OneSignal.appContext == null) {
            return defValue;
        }
        return OneSignal.appContext.getSharedPreferences(prefsName, 0).getString(key, defValue);
    }
}
