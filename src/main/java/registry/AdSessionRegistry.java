/*
 * Lookup tables keyed by ad session id, used to find sessions, units, containers, pending
 * timeouts, interstitials and ad views when messages arrive. A lookup that misses is reported
 * through reportMissing. endSession only marks a session as finished, while clearSession removes
 * its entry altogether.
 */
package registry;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import ad.container.AdContainer;
import diagnostics.Logger;

/** Ad sessions, requests and containers by ad session id. */
public final class AdSessionRegistry {
    public final ConcurrentHashMap sessions = new ConcurrentHashMap();
    public final ConcurrentHashMap units = new ConcurrentHashMap();
    public final HashMap containers = new HashMap();
    public final ConcurrentHashMap pendingTimeouts = new ConcurrentHashMap();
    public final ConcurrentHashMap interstitials = new ConcurrentHashMap();
    public final ConcurrentHashMap adViews = new ConcurrentHashMap();

    public static void reportMissing(String messageType, String id) {
        // Logs at level 0 with the message type and the id that was given, so a failed lookup can
        // be traced to its sender.
        Logger.log("Message '" + messageType + "' sent with invalid id: " + id, 0, 0, true);
    }

    /** Marks the session finished (state 5). */
    public final void endSession(String adSessionId) {
        // An unknown id is ignored; a known entry stays in the map with state 5 until clearSession
        // removes it.
        ad.container.AdSessionInfo info = (ad.container.AdSessionInfo) sessions.get(adSessionId);
        if (info != null) {
            info.state = 5;
        }
    }

    public final void clearSession(String adSessionId) {
        sessions.remove(adSessionId);
    }

    /**
     * Removes the map entry first, then detaches the view when its parent is a ViewGroup, because
     * a view that still has a parent cannot be added to another one.
     */
    public final void remove(AdContainer container) {
        containers.remove(container.adSessionId);
        if (container.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) container.getParent()).removeView(container);
        }
    }
}
