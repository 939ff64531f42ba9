/*
 * Pairs a request listener with its container; container stays null until it is assigned after
 * construction.
 */
package ad.container;

import listeners.AdRequestListener;

/** An interstitial being requested: its listener and, once created, its container. */
public final class AdUnitHolder {
    public AdRequestListener listener;
    public AdContainer container;

    public AdUnitHolder(AdRequestListener listener) {
        this.listener = listener;
    }
}
