/*
 * Receives MAX interstitial events for AppLovinAdProvider and writes back into its shared fields.
 * Load success and load failure both clear interstitialLoading, which lets loadInterstitial decide
 * again. Hiding destroys the held ad, asks the provider for the next one and answers callback with
 * true; a display failure answers it with false. Kinds 0 and 1 have the same effects and differ
 * only in log text.
 */
package ads.adapters;

import android.app.Activity;

import callbacks.AdCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinInterstitialListener implements MaxAdListener {

    public final AppLovinAdProvider owner;
    public final Activity activity;

    /**
     * 0 when loadInterstitial replaced an unready held ad, 1 for a newly created one; it only
     * selects log text.
     */
    public final int providerKind;

    public AppLovinInterstitialListener(AppLovinAdProvider owner, Activity activity, int i) {
        this.providerKind = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "p0");
                System.out.println("Zorvan mylovin interstitialAd onAdLoaded");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                System.out.println("Zorvan applovin interstitialAd onAdLoaded");
        }
        // Once loaded, the ad's isReady, not the flag, decides what loadInterstitial does next.
        this.owner.interstitialLoading = false;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                System.out.println("Zorvan mylovin interstitialAd onAdLoadFailed");
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                System.out.println("Zorvan applovin interstitialAd onAdLoadFailed");
        }
        // With the held ad not ready and the flag now false, the next loadInterstitial replaces it
        // with a fresh instance and loads that.
        this.owner.interstitialLoading = false;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Interstitial Ad is hidden. Pre-load the next ad
                MaxInterstitialAd interstitialAd = this.owner.interstitialAd;
                // The provider's held ad must be present; checkNotNull throws if it has been set
                // to null.
                Intrinsics.checkNotNull(interstitialAd);

                interstitialAd.destroy();
                // Must come before requestFullAd, because loadInterstitial skips reloading while
                // this flag is true and the held ad isn't ready.
                this.owner.interstitialLoading = false;
                this.owner.requestFullAd(this.activity);

                AdCallback callback = this.owner.callback;
                if (callback != null) {
                    // true follows the ad being hidden after display. callback is cleared right
                    // after, so it answers once.
                    callback.onAdResult(CommonUtils.describeAdType(this.owner.adType), true);
                }
                this.owner.callback = null;
                System.out.println("Zorvan mylovin interstitialAd onAdHidden");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Interstitial Ad is hidden. Pre-load the next ad
                MaxInterstitialAd mInterstitialAd = this.owner.interstitialAd;
                Intrinsics.checkNotNull(mInterstitialAd);

                mInterstitialAd.destroy();
                this.owner.interstitialLoading = false;
                this.owner.requestFullAd(this.activity);
                System.out.println("Zorvan applovin interstitialAd onAdHidden");

                AdCallback kCallback = this.owner.callback;
                if (kCallback != null) {
                    kCallback.onAdResult(CommonUtils.describeAdType(this.owner.adType), true);
                }
                this.owner.callback = null;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (providerKind) {
            case 0:
                Intrinsics.checkNotNullParameter(ad, "ad");
                Intrinsics.checkNotNullParameter(error, "error");
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                Intrinsics.checkNotNullParameter(error, "error");
        }
        // A failed show still answers the waiting caller, once.
        AdCallback callback = this.owner.callback;
        // Cleared before the call, so a callback that starts another show keeps the new callback
        // it sets.
        this.owner.callback = null;
        if (callback != null) {
            callback.onAdResult(CommonUtils.describeAdType(this.owner.adType), false);
        }
    }
}
