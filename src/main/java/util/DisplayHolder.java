/*
 * Shared static screen values and two JSON helpers. jsonEquals treats two nulls as equal and
 * exactly one null as unequal; otherwise it compares the two objects' serialized text. put
 * swallows JSONException, so callers need no try block.
 */
package util;

import android.app.UiModeManager;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Screen facts and JSON helpers of the viewability code. */
public final class DisplayHolder {
    public static float density;
    public static WindowManager windowManager;
    public static UiModeManager uiModeManager;

    public static boolean jsonEquals(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }

    /** Puts the value under key; a value JSON cannot hold is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
