/*
 * One accessor returns the private shared-preferences file in which the ad library keeps its
 * settings.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad library's settings: "placement" and "inhouse" JSON, the "admob" interval (seconds). */
public final class PreferenceStore {
    public static SharedPreferences getPreferences(Context context) {
        // The file name is the same on every call, so all callers share one file.
        return context.getSharedPreferences("smadlib", Context.MODE_PRIVATE);
    }
}
