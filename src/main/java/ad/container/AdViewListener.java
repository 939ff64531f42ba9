/*
 * Callback told which zone a banner request went unfilled for.
 */
package ad.container;

/** Ad view (banner) request listener. */
public interface AdViewListener {
    void onRequestNotFilled(AdZone zone);
}
