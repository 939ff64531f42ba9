/*
 * Process-wide singleton that holds the controller options gathered from messages.
 */
package ad.container;

import sdk.SdkState;

/** Controller-wide options: process stores the options a message carries, reset drops session state. */
public final class AdColonyRuntime {
    static final AdColonyRuntime INSTANCE = new AdColonyRuntime();
    public final JsonStore options = new JsonStore();

    public static AdColonyRuntime get() {
        return INSTANCE;
    }

    public final void process(AdMessage message) {
        // Each key and value of the message's data is copied into options; an existing key is
        // overwritten, so the latest message wins.
        for (java.util.Map.Entry<String, String> e : message.data.toMap().entrySet()) {
            json.JsonUtils.putString(options, e.getKey(), e.getValue());
        }
    }

    /**
     * Only the session is reset; options gathered by process stay.
     */
    public final void reset() {
        SdkState.getSession().reset();
    }
}
