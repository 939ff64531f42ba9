/*
 * Puts values into a JsonStore and reads arrays from it, swallowing JSONException so a bad value
 * is skipped instead of thrown.
 */
package json;

import org.json.JSONException;

import ad.container.JsonStore;

/** Puts and gets on a JsonStore; a value JSON cannot hold (NaN) is dropped. */
public final class JsonUtils {
    public static void putInt(int value, JsonStore store, String key) {
        try {
            store.putInt(value, key);
        } catch (JSONException ignored) {
        }
    }

    public static void putString(JsonStore store, String key, String value) {
        try {
            store.putString(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putBoolean(JsonStore store, String key, boolean value) {
        // putBoolean and putObject write straight to store.json, so they lock it themselves; the
        // other puts go through JsonStore's own methods.
        synchronized (store.json) {
            try {
                store.json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putObject(JsonStore store, String key, JsonStore value) {
        synchronized (store.json) {
            try {
                // Stores the inner JSONObject, not the JsonStore wrapper.
                store.json.put(key, value.json);
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putArray(JsonStore store, String key, JsonArray value) {
        try {
            store.putArray(value, key);
        } catch (JSONException ignored) {
        }
    }

    public static JsonArray getArray(JsonStore store, String key) {
        JsonArray array = store.optArray(key);
        // A missing key gives a new empty array, never null, so callers can append at once.
        return array != null ? array : newArray();
    }

    public static JsonArray newArray() {
        return new JsonArray(0);
    }
}
