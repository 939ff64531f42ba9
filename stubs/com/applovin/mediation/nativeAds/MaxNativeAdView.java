// Stand-in for AppLovin MAX (no registry serves it): the native ad view's click hand-off, under the
// short name its callers use.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {
    private MaxNativeAdView() {
    }

    /** A click on one of the ad's views goes to the ad. */
    public static void b(MaxNativeAd ad, View view) {
        ad.performClick(view);
    }
}
