// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

/** An interstitial: ready after a filled load; showAd() reports displayed, then hidden on the next main-looper turn. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /**
     * The activity goes unused in this stub, whereas MAX uses it to present the full-screen ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubMax.post(() -> {
            if (destroyed || listener == null) return;
            if (StubMax.fills(adUnitId)) {
                ready = true;
                listener.onAdLoaded(StubMax.ad(adUnitId, MaxAdFormat.INTERSTITIAL));
            } else {
                listener.onAdLoadFailed(adUnitId, StubMax.error(204, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd() {
        if (listener == null) return;
        MaxAd ad = StubMax.ad(adUnitId, MaxAdFormat.INTERSTITIAL);
        if (!isReady()) {
            listener.onAdDisplayFailed(ad, StubMax.error(-23, "Ad not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        StubMax.post(() -> listener.onAdHidden(ad));
    }

    public void destroy() {
        destroyed = true;
    }
}
