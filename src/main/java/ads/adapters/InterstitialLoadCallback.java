/*
 * Routes Google interstitial load results to the object that created this callback, chosen by
 * type. For type 0 the loaded ad becomes the AdMob provider's held interstitial, and a failure is
 * only logged. For every other type the loader's listener is told, the ad gets the loader's
 * full-screen callback, it is stored in the holder, and then the optional loadListener is told.
 * Failures for those types are passed to the listener with the error code and text.
 */
package ads.adapters;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import listener.AdLoadListener;
import primary.PrimaryInterstitialLoader;
import secondary.AdHolder;

/**
 * One callback serves four loaders. type picks the cast of owner: 0 AdMobAdProvider, any other
 * value PrimaryInterstitialLoader. A type that doesn't match owner throws ClassCastException.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int type;
    public final Object owner;

    public InterstitialLoadCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }


    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "p0");
                super.onAdLoaded(interstitialAd);
                // Milliseconds from the entry request to this load. For example, a request at
                // 10000 and a load at 12500 gives 2500. The ad is kept as the provider's first
                // interstitial unless one is already held.
                AdMobAdProvider provider = (AdMobAdProvider) owner;
                // Only the first ad is kept. An entry load that finishes while one is held is
                // dropped, and the held ad keeps its content callback.
                if (provider.interstitialAd == null) {
                    provider.interstitialAd = interstitialAd;
                    provider.isLoaded = true;
                    // The full-screen callback is attached only to the ad that is kept.
                    interstitialAd.setFullScreenContentCallback(new app.ui.InterstitialContentCallback(provider, null));
                }
                long t = System.currentTimeMillis() - provider.lastRequestTime;
                System.out.println("Zorvan entry interval " + t);
                System.out.println("Zorvan AdMob entryFullAd onAdLoaded id " + interstitialAd.getAdUnitId());
                break;
            case 1:
                super.onAdLoaded(interstitialAd);
                PrimaryInterstitialLoader primaryLoader = (PrimaryInterstitialLoader) owner;
                primaryLoader.listener.onAdLoaded();
                FullScreenContentCallback callback = primaryLoader.fullScreenCallback;
                // The callback is set before the ad is stored, so anything reading holder.ad gets
                // an ad already wired for full-screen events.
                interstitialAd.setFullScreenContentCallback(callback);
                primaryLoader.holder.ad = interstitialAd;
                AdLoadListener l = primaryLoader.loadListener;
                // loadListener is optional and is told last, after the ad is in the holder.
                if (l != null) {
                    l.onAdLoaded();
                }
                break;
            case 2:
                super.onAdLoaded(interstitialAd);
                PrimaryInterstitialLoader secondaryLoader = (PrimaryInterstitialLoader) owner;
                secondaryLoader.listener.onAdLoaded();
                FullScreenContentCallback fscallback = secondaryLoader.fullScreenCallback;
                interstitialAd.setFullScreenContentCallback(fscallback);
                AdHolder holder = secondaryLoader.holder;
                // Both branches on holder.kind store the ad the same way, so kind doesn't change
                // the outcome.
                switch (holder.kind) {
                    case 0:
                        holder.ad = interstitialAd;
                        break;
                    default:
                        holder.ad = interstitialAd;
                        break;
                }
                AdLoadListener listener = secondaryLoader.loadListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded(interstitialAd);
                // Any type other than 0, 1 or 2 lands here and runs the same steps as type 2.
                PrimaryInterstitialLoader tertiaryLoader = (PrimaryInterstitialLoader) owner;
                tertiaryLoader.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(tertiaryLoader.fullScreenCallback);
                AdHolder adHolder = tertiaryLoader.holder;
                switch (adHolder.kind) {
                    case 0:
                        adHolder.ad = interstitialAd;
                        break;
                    default:
                        adHolder.ad = interstitialAd;
                        break;
                }
                AdLoadListener adLoadListener = tertiaryLoader.loadListener;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                ((AdMobAdProvider) owner).getClass();
                System.out.println("Zorvan AdMob entryFullAd onAdFailedToLoad");
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                PrimaryInterstitialLoader primaryLoader = (PrimaryInterstitialLoader) owner;
                // The listener gets the numeric error code and the full text of the LoadAdError.
                primaryLoader.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                PrimaryInterstitialLoader secondaryLoader = (PrimaryInterstitialLoader) owner;
                secondaryLoader.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                PrimaryInterstitialLoader tertiaryLoader = (PrimaryInterstitialLoader) owner;
                tertiaryLoader.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }
}
