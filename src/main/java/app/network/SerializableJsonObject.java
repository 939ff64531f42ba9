/*
 * A JSON object parsed from a string and marked Serializable; an invalid string makes the
 * constructor throw JSONException.
 */
package app.network;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SerializableJsonObject extends JSONObject implements Serializable {
    public SerializableJsonObject(String jsonObjectString) throws JSONException {
        super(jsonObjectString);
    }
}
