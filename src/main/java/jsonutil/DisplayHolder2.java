package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helper of the viewability media events. */
public final class DisplayHolder2 {
    /** Puts the value under the key; a value JSON refuses (e.g. NaN) is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
