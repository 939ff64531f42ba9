package util;

import android.app.UiModeManager;
import android.view.WindowManager;

import org.json.JSONObject;

/** Screen facts and JSON helpers of the viewability code. */
public final class DisplayHolder2 {
    public static float density;
    public static WindowManager windowManager;
    public static UiModeManager uiModeManager;

    public static boolean jsonEquals(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
