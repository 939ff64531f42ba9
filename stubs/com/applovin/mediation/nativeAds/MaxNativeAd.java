// Stand-in for AppLovin MAX (no registry serves it): a native ad; it keeps the view last clicked.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAd {
    public View clickedView;

    public void performClick(View view) {
        clickedView = view;
    }
}
