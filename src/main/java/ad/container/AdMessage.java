/*
 * Wraps a JsonStore as one bridge message. The outgoing constructor writes m_type and m_target
 * into the given store itself, so the caller's object is changed.
 */
package ad.container;

import json.JsonUtils;
import sdk.SdkState;

/**
 * A message between the native side and a module's JS: its type (m_type), the module it goes to
 * (m_target), the sender (m_origin) and the id a reply refers to (m_id).
 */
public final class AdMessage {
    public final String type;
    public final JsonStore data;

    public AdMessage(int target, JsonStore data, String type) {
        this.type = type;
        this.data = data;
        JsonUtils.putString(data, "m_type", type);
        JsonUtils.putInt(target, data, "m_target");
    }

    public AdMessage(JsonStore data) {
        this.data = data;
        this.type = data.optString("m_type");
    }

    public final AdMessage reply(JsonStore json) {
        // A message with m_origin 3 and m_id 12 is answered by a "reply" to module 3 whose payload
        // carries m_id 12.
        JsonUtils.putInt(data.optInt("m_id"), json, "m_id");
        return new AdMessage(data.optInt("m_origin"), json, "reply");
    }

    public final void send() {
        SdkState.getSession().send(this);
    }
}
