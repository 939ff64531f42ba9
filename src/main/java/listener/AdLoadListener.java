/*
 * Callbacks for the end of an interstitial load; handling a failure is optional and does nothing
 * by default.
 */
package listener;

/** Told when an interstitial load ends. */
public interface AdLoadListener {
    void onAdLoaded();

    default void onAdFailedToLoad(int code, String message) {
    }
}
