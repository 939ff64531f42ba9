/*
 * Wraps JsonStore parsing, string puts and file writes so callers never see the checked
 * exceptions; each failure goes to the diagnostics Logger.
 */
package helpers;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;

import ad.container.Encoding;
import ad.container.JsonStore;
import diagnostics.Logger;

/** Parse, put and save for the SDK's JSON; failures are logged, not thrown. */
public final class JsonUtils {
    /** A body that is not a JSON object gives an empty store; what was being parsed is logged. */
    public static JsonStore parse(String body, String what) {
        try {
            return new JsonStore(body);
        } catch (JSONException | NullPointerException e) {
            Logger.log(what + ": " + e, 0, 0, true);
            return new JsonStore();
        }
    }

    public static void put(JsonStore store, String key, String value) {
        json.JsonUtils.putString(store, key, value);
    }

    public static void save(JsonStore store, String path) {
        // try-with-resources closes the file even if write fails; a failing open, write or close
        // is logged alike.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(store.toString().getBytes(Encoding.charset));
        } catch (IOException e) {
            Logger.log("Saving " + path + ": " + e, 0, 0, true);
        }
    }
}
