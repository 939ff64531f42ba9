/*
 * Adapts AppLovin MAX to the AdProvider calls, with one MaxInterstitialAd serving both entry and
 * full requests from the interstitial placement. Every interstitial-facing method calls
 * loadInterstitial, which keeps, replaces or creates the held ad. AppLovinInterstitialListener
 * writes back into interstitialLoading, interstitialAd and callback as load, hide and display
 * events arrive. Banners and medium rectangles go through loadAppLovinBanner, which suspends the
 * caller until AppLovinBannerListener resumes it with the view or null.
 */
package ads.adapters;

import android.app.Activity;

import callbacks.AdCallback;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AppLovinAdProvider implements AdProvider {

    /**
     * Null until the first loadInterstitial. It is set back to null when a show finds it not
     * ready, and the listener destroys it on hide.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Pending show callback. This class or the listener answers it once, then sets it to null.
     */
    public AdCallback callback;
    public AdPlacementIds placementIds;
    /** True from a load request until the listener hears it loaded or failed, or destroys the hidden ad. */
    public boolean interstitialLoading;

    /**
     * Returned by getAdType and described in every answer given to callback.
     */
    public int adType;

    @Override
    public final int getAdType() {
        return this.adType;
    }

    @Override
    public final void showInterstitial(Activity activity, AdCallback showCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.callback = showCallback;
        System.out.println("Zorvan applovin showInterstitialAd");

        // Only an ad the SDK reports ready is shown. An ad still loading counts as not ready, so
        // the caller gets false straight away.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
            Intrinsics.checkNotNull(maxInterstitialAd);
            maxInterstitialAd.showAd();

        } else {
            AdCallback kCallback = this.callback;
            if (kCallback != null) {
                int i = this.adType;

                kCallback.onAdResult(CommonUtils.describeAdType(i), false);
            }
            this.callback = null;
            // Dropping the held ad makes the following loadInterstitial build a fresh instance
            // with listener kind 1.
            this.interstitialAd = null;
        }
        // Runs on both paths, so after every show request the next ad is kept, left loading or
        // requested by loadInterstitial's rules.
        loadInterstitial(activity);
    }

    @Override
    public final Object loadAdaptiveBanner(Activity activity, Continuation continuation) {
        return null;
    }

    @Override
    public final boolean isInterstitialReady(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The load runs first, so the readiness check sees whatever ad loadInterstitial left held.
        loadInterstitial(activity);


        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;

        return maxInterstitialAd != null && maxInterstitialAd.isReady();
    }

    @Override
    public final void requestEntryAd(Activity activity) {
        // Entry requests also use the interstitial placement; entryPlacementId is never read in
        // this class.
        Intrinsics.checkNotNullParameter(activity, "activity");
        loadInterstitial(activity);
    }

    @Override
    public final void requestFullAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        loadInterstitial(activity);
    }

    @Override
    public final Object loadMediumRectangle(Activity activity, Continuation continuation) {
        // The medium rectangle comes from its own placement id with the MREC format; loadBanner
        // below uses the banner id and format.
        String adUnit = this.placementIds.mRectPlacementId;
        MaxAdFormat adFormat = MaxAdFormat.MREC;
        Intrinsics.checkNotNullExpressionValue(adFormat, "MREC");

        return loadAppLovinBanner(activity, adUnit, adFormat, continuation);
    }

    @Override
    public final Object loadBanner(Activity activity, Continuation continuation) {
        String adUnit = this.placementIds.bannerPlacementId;
        MaxAdFormat adFormat = MaxAdFormat.BANNER;
        Intrinsics.checkNotNullExpressionValue(adFormat, "BANNER");

        return loadAppLovinBanner(activity, adUnit, adFormat, continuation);
    }

    /**
     * Three outcomes. A ready or still loading held ad is kept as is. A held ad that isn't ready
     * (its load failed, or it was shown) is replaced by a new instance with listener kind 0, which
     * is then loaded. With nothing held, a new instance with listener kind 1 is created and loaded.
     */
    public final void loadInterstitial(Activity activity) {

        if (this.interstitialAd != null) {
            System.out.println("Zorvan applovin interstitialAd != null");
            MaxInterstitialAd mInterstitialAd = this.interstitialAd;
            Intrinsics.checkNotNull(mInterstitialAd);

            if (mInterstitialAd.isReady()) {
                System.out.println("Zorvan applovin interstitialAd already loaded");
            } else if (this.interstitialLoading) {
                System.out.println("Zorvan applovin interstitialAd still loading");
            } else {
                this.interstitialAd = new MaxInterstitialAd(this.placementIds.interstitialPlacementId, activity);

                MaxInterstitialAd maxInterstitialAd = this.interstitialAd;

                maxInterstitialAd.setListener(new AppLovinInterstitialListener(this, activity, 0));
                MaxInterstitialAd interstitialAd2 = this.interstitialAd;
                Intrinsics.checkNotNull(interstitialAd2);
                // Set before loadAd, so even a callback delivered during loadAd finds the flag set
                // and can clear it.
                this.interstitialLoading = true;
                interstitialAd2.loadAd();
            }
        } else {
            System.out.println("Zorvan applovin interstitialAd new request");
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(this.placementIds.interstitialPlacementId, activity);
            this.interstitialAd = maxInterstitialAd;
            maxInterstitialAd.setListener(new AppLovinInterstitialListener(this, activity, 1));
            MaxInterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                this.interstitialLoading = true;
                interstitialAd2.loadAd();
            }
        }
    }

    /**
     * Static and independent of the held interstitial. Each call creates a new MaxAdView for the
     * given unit id and format.
     */
    public static Object loadAppLovinBanner(Activity activity, String str, MaxAdFormat maxAdFormat, Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);

        waiter.initCancellability();
        MaxAdView adView = new MaxAdView(str, maxAdFormat, activity);
        // The listener is attached before loadAd so the load outcome can't arrive without a
        // listener in place.
        adView.setListener(new AppLovinBannerListener(waiter, adView));

        System.out.println("Zorvan Aplovin banner requesting " + maxAdFormat.getDisplayName() + ' ' + str);
        adView.loadAd();

        // getResult returns COROUTINE_SUSPENDED until AppLovinBannerListener resumes waiter; that
        // resume value is what the caller receives.
        Object t = waiter.getResult();
        if (t == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return t;
        }
        return t;
    }
}
