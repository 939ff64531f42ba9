/*
 * Turns a MaxAdView's load outcome into the resume of a waiting coroutine. A load resumes it with
 * the view, a failure resumes it with null, and the other banner events only check their
 * arguments.
 */
package ads.adapters;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    public final MaxAdView adView;
    public final CancellableContinuationImpl continuation;

    public AppLovinBannerListener(CancellableContinuationImpl cont, MaxAdView adView) {
        this.continuation = cont;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");

        // isActive is false once the continuation is resumed or cancelled. So a repeat load
        // callback, or one after the caller cancelled, doesn't resume it again.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(this.adView);
        }
        System.out.println("applovin native onAdLoaded ");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");

        System.out.println("Zorvan applovin native onAdLoadFailed ");
        if (this.continuation.isActive()) {
            // Null tells the suspended caller that this request produced no banner.
            this.continuation.resumeWith(null);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
