// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
