/*
 * A mutable pair of an interstitial ad and an integer kind tag.
 */
package secondary;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds a loaded interstitial. */
public final class AdHolder {
    public int kind;
    public InterstitialAd ad;
}
