/*
 * Abstract bridge session whose info object lives inside the data of the message that created it.
 */
package ad.container;

import android.content.Context;

import json.JsonUtils;

/**
 * The controller web view: its info travels in the create message, and until moduleInitialized is
 * set each finished page load writes the sessions to restore into it.
 */
public abstract class AdWebContainer extends BridgeSession {
    // Set to apply every launch response and download its controller, whatever its status says.
    public static boolean overrideLaunch;

    public AdWebContainer(Context context, int moduleId) {
        super(context, moduleId);
    }

    public final JsonStore getInfo() {
        // When info is absent, an empty object is added first, so the first call changes the
        // creating message's data; getMessage must not return null here.
        JsonStore data = getMessage().data;
        if (!data.hasKey("info")) {
            JsonUtils.putObject(data, "info", new JsonStore());
        }
        return data.getObjectOrNew("info");
    }
}
