/*
 * Wraps an org.json JSONArray for the ad container's messages and forwards length and toString to
 * it.
 */
package json;

import org.json.JSONArray;

/** A JSONArray the ad container's messages carry; add/addInt append at the end. */
public final class JsonArray {
    public final JSONArray array;

    public JsonArray(JSONArray array) {
        this.array = array;
    }

    public JsonArray(int capacity) {
        this(new JSONArray());
    }

    public final void add(Object value) {
        // A JsonStore is unwrapped to its inner json object, so the array holds plain org.json
        // values that serialize as JSON.
        array.put(value instanceof ad.container.JsonStore ? ((ad.container.JsonStore) value).json : value);
    }

    public final void addInt(int value) {
        array.put(value);
    }

    public final int length() {
        return array.length();
    }

    @Override
    public final String toString() {
        return array.toString();
    }
}
