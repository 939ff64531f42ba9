// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
