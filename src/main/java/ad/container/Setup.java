/*
 * Static helpers that act on the SDK's current session.
 */
package ad.container;

import sdk.SdkState;

/** Zone lookup and the switch that turns the SDK off until the next launch. */
public final class Setup {
    public static AdZone forZone(String zoneId) {
        AdSession session = SdkState.getSession();
        AdZone zone = session == null ? null : session.zones.get(zoneId);
        // When the zone is unknown or there is no session, a fresh AdZone for the id is returned
        // without being stored in the map.
        return zone != null ? zone : new AdZone(zoneId);
    }

    public static void disable() {
        AdSession session = SdkState.getSession();
        if (session != null) {
            session.disable();
        }
    }
}
