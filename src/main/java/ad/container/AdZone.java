/*
 * Holds the settings of one ad zone, keyed by the id string given at construction. It also offers
 * two static guards that pass a value through unchanged while the SDK is configured and its
 * controller is neither disabled nor destroyed.
 */
package ad.container;

import app.appcompat.ComponentUtils;
import sdk.SdkState;

public final class AdZone {
    public boolean active;
    public String label;
    public int width;
    public int height;
    public String zoneId;
    public int fillCount;
    public int zoneType;

    public AdZone(String str) {
        this.zoneId = str;
    }

    /**
     * Passes the value through unchanged when the SDK is usable. Otherwise it reports an event and
     * returns 0, so validateZone(5) yields 5 when enabled and 0 when disabled.
     */
    public static int validateZone(int i) {
        if (!SdkState.isConfigured() || SdkState.getController().disabled || SdkState.getController().destroyed) {
            ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.createWithValues(13,
                    "The AdColonyZone API is not available while AdColony is disabled.", "").builder).toString(), 0, 0, false);
            i = 0;
        }
        return i;
    }

    /**
     * Same check as validateZone, but it falls back to the empty string instead of 0.
     */
    public static String validateZoneName(String str) {
        if (!SdkState.isConfigured() || SdkState.getController().disabled || SdkState.getController().destroyed) {
            ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.createWithValues(13,
                    "The AdColonyZone API is not available while AdColony is disabled.", "").builder).toString(), 0, 0, false);
            str = "";
        }
        return str;
    }
}
