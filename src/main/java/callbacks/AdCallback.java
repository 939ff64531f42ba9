/*
 * Declares the single callback through which an interstitial attempt reports its outcome.
 */
package callbacks;

/** Told once when an interstitial attempt ends: the network's name and whether an ad was shown. */
public interface AdCallback {
    void onAdResult(String adNetwork, boolean shown);
}
