/*
 * Holds one publisher, fixed at construction, that every media event of the session passes
 * through.
 */
package adsession;

import session.StatePublisher;

/** A viewability ad session as its media events see it: the publisher that carries them to the ad's web view. */
public final class AdSessionInfo {
    public final StatePublisher eventSender;

    public AdSessionInfo(StatePublisher eventSender) {
        this.eventSender = eventSender;
    }
}
