/*
 * Wraps an org.json JSONObject and, in every method except isEmpty and the constructors, locks on
 * that JSONObject itself, so callers holding different JsonStore wrappers around one object still
 * exclude each other. getInt, getString and getArray throw JSONException when a key is missing or
 * has the wrong type. The other readers return null, zero, false, an empty string or a caller's
 * default instead. Nested objects and arrays come back wrapped in fresh JsonStore or JsonArray
 * instances, and toMap flattens the top level into strings.
 */
package ad.container;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonArray;

public final class JsonStore {

    /**
     * Doubles as the lock for every synchronized block below, so outside code that synchronizes on
     * it shares the same mutual exclusion.
     */
    public final JSONObject json;

    public JsonStore(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    public final JsonStore optObject(String key) {
        JSONObject optJSONObject;
        synchronized (this.json) {
            optJSONObject = this.json.optJSONObject(key);
        }
        // optJSONObject yields null for a missing key or a non-object value, and that null is
        // passed on rather than wrapped.
        return optJSONObject != null ? new JsonStore(optJSONObject) : null;
    }

    public final String optString(String key) {
        String optString;
        synchronized (this.json) {
            // optString gives an empty string, not null, when the key is absent.
            optString = this.json.optString(key);
        }
        return optString;
    }

    public final JsonArray getArray(String key) throws JSONException {
        JSONArray array;
        synchronized (this.json) {
            array = this.json.getJSONArray(key);
        }
        return new JsonArray(array);
    }

    public final void putString(String key, String value) throws JSONException {
        synchronized (this.json) {
            this.json.put(key, value);
        }
    }

    /**
     * Returns null instead of throwing when the key is absent or its value can't be read as an
     * int.
     */
    public final Integer getIntOrNull(String key) {
        int integer;
        try {
            synchronized (this.json) {
                integer = this.json.getInt(key);
            }
            return Integer.valueOf(integer);
        } catch (JSONException e) {
            return null;
        }
    }

    public final boolean isEmpty() {
        return this.json.length() == 0;
    }

    public final Object getValueOrNull(String key) {
        Object opt;
        synchronized (this.json) {
            // isNull is true both for a missing key and for an explicit JSON null, so both come
            // back as Java null rather than the JSONObject.NULL sentinel.
            opt = this.json.isNull(key) ? null : this.json.opt(key);
        }
        return opt;
    }

    public JsonStore() {
        this(new JSONObject());
    }

    public final int optInt(String key) {
        int optInt;
        synchronized (this.json) {
            optInt = this.json.optInt(key);
        }
        return optInt;
    }

    public final int getIntOr(String key, int i) {
        synchronized (this.json) {
            // The caller's i is the fallback: getIntOr("n", 5) returns 5 when "n" is missing or
            // not numeric.
            i = this.json.optInt(key, i);
        }
        return i;
    }

    public final boolean getBoolean(String str) {
        boolean optBoolean;
        synchronized (this.json) {
            optBoolean = this.json.optBoolean(str);
        }
        return optBoolean;
    }

    public final HashMap<String, String> toMap() {
        HashMap<String, String> result;
        synchronized (this.json) {
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // optString re-enters the lock on the same object, which Java monitors allow;
                // numbers and nested values become their string form.
                map.put(next, optString(next));
            }
            result = map;
        }
        return result;
    }

    public final JsonArray optArray(String key) {
        JSONArray optJSONArray;
        synchronized (this.json) {
            optJSONArray = this.json.optJSONArray(key);
        }
        return optJSONArray != null ? new JsonArray(optJSONArray) : null;
    }

    public final JsonStore getObjectOrNew(String key) {
        JSONObject optJSONObject;
        synchronized (this.json) {
            optJSONObject = this.json.optJSONObject(key);
        }
        return optJSONObject != null ? new JsonStore(optJSONObject) : new JsonStore();
    }

    public final boolean hasKey(String key) {
        boolean z;
        synchronized (this.json) {
            Iterator<String> keys = this.json.keys();
            // Scans the keys in order and stops at the first equal one; z is reset to false on
            // each pass, so it stays true only when a match breaks the loop. A null key throws
            // NullPointerException at equals once any key exists.
            while (true) {
                z = false;
                if (!keys.hasNext()) {
                    break;
                } else if (key.equals(keys.next())) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    public final void putArray(JsonArray jsonArray, String key) throws JSONException {
        synchronized (this.json) {
            // Stores the JsonArray's array field under key, replacing any previous value; the
            // value comes first and the key second, as in putInt.
            this.json.put(key, jsonArray.array);
        }
    }

    public final void removeKey(String key) {
        synchronized (this.json) {
            this.json.remove(key);
        }
    }

    public final void putInt(int i, String key) throws JSONException {
        synchronized (this.json) {
            this.json.put(key, i);
        }
    }

    public final void removeKeys(String[] keys) {
        synchronized (this.json) {
            for (String key : keys) {
                this.json.remove(key);
            }
        }
    }

    public final boolean putIntIfAbsent(int i, String key) throws JSONException {
        synchronized (this.json) {
            // The has check and the put share one synchronized block, so no other locking writer
            // can insert the key in between. An existing value, even a non-int one, is left
            // untouched and false is returned.
            if (this.json.has(key)) {
                return false;
            }
            this.json.put(key, i);
            return true;
        }
    }

    @Override
    public final String toString() {
        String text;
        synchronized (this.json) {
            text = this.json.toString();
        }
        return text;
    }

    public final int getInt(String key) throws JSONException {
        int i;
        synchronized (this.json) {
            i = this.json.getInt(key);
        }
        return i;
    }

    public final String getString(String key) throws JSONException {
        String string;
        synchronized (this.json) {
            string = this.json.getString(key);
        }
        return string;
    }

    /**
     * The string is parsed as JSON object text, not used as a key; malformed text throws
     * JSONException.
     */
    public JsonStore(String key) throws JSONException {
        this(new JSONObject(key));
    }

    public JsonStore(HashMap<String, String> hashMap) {
        // Builds the JSONObject from the map's entries, so every value starts out as a string.
        this.json = new JSONObject(hashMap);
    }
}
