/*
 * Receives Google Mobile Ads interstitial load results for two callers selected by mode. Mode 0 is
 * the splash path, with the Activity as owner and the AdCallback as payload. There a loaded ad is
 * stored in AdManager.interstitialAd, given an InterstitialContentCallback and shown at once, and
 * a failure reports false to the callback. Any other mode serves an AdMobAdProvider owner with a
 * Context payload, updating the provider's requesting and loaded flags and its held ad.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.adapters.AdMobAdProvider;
import callbacks.AdCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * The argument order is mode, owner, payload; the casts in each branch depend on it, and a
     * value of the wrong type fails with ClassCastException when the result arrives.
     */
    public InterstitialLoadCallback(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                // The callback is then told false with an empty network name, the same signal
                // AdManager.showInterstitial gives when no provider is ready.
                Log.e("Ads", "Splash Ad Failed to Load: " + loadAdError.getMessage());
                ((AdCallback) obj).onAdResult("", false);
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                String message = "Tester AdMob mInterstitialAd onAdFailedToLoad " + loadAdError.getMessage();
                System.out.println((Object) message);
                AdMobAdProvider adMobAdProvider = (AdMobAdProvider) this.owner;
                // The provider is marked as neither requesting nor loaded and its held ad is
                // dropped, so its flags reflect the failure.
                adMobAdProvider.isRequesting = false;
                adMobAdProvider.isLoaded = false;
                adMobAdProvider.interstitialAd = null;
                return;
        }
    }

    /**
     * Overrides the library's generic onAdLoaded, specialized to InterstitialAd.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        int i = this.mode;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "ad");
                AdManager.interstitialAd = interstitialAd;
                Log.d("Ads", "Splash Interstitial Ad Loaded");
                InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                if (interstitialAd2 != null) {
                    InterstitialContentCallback contentCallback = new InterstitialContentCallback((AdCallback) obj, 0);
                    interstitialAd2.setFullScreenContentCallback(contentCallback);
                }
                InterstitialAd interstitialAd3 = AdManager.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.show((Activity) obj2);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                AdMobAdProvider adMobAdProvider = (AdMobAdProvider) obj2;
                adMobAdProvider.isRequesting = false;
                adMobAdProvider.interstitialAd = interstitialAd;
                adMobAdProvider.isLoaded = true;
                System.out.println((Object) "Tester AdMob InterstitialAd onAdLoaded");
                // The content callback is attached as soon as the ad loads, so it is in place
                // before any later show.
                FullScreenContentCallback fullScreenContentCallback = new InterstitialContentCallback(adMobAdProvider, (Context) obj);
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                return;
        }
    }
}
