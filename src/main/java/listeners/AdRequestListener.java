/*
 * One callback, given the zone whose interstitial request came back unfilled.
 */
package listeners;

import ad.container.AdZone;

/** Interstitial request listener. */
public interface AdRequestListener {
    void onRequestNotFilled(AdZone zone);
}
