package ads.adapters;

import android.app.Activity;

import display.AdaptiveBannerContinuation;
import display.BannerContinuation;
import display.InterstitialShowCallback;
import display.MediumRectangleContinuation;

/**
 * Common surface for ad networks. Methods that take a continuation may return COROUTINE_SUSPENDED
 * and deliver their result through it later.
 */
public interface AdProvider {

    int getAdType();

    void showInterstitial(Activity activity, InterstitialShowCallback showCallback);

    Object loadAdaptiveBanner(Activity activity, AdaptiveBannerContinuation continuation);

    void requestEntryAd(Activity activity);

    void requestFullAd(Activity activity);

    /**
     * In both implementations shown, this may start a load as a side effect.
     */
    boolean isInterstitialReady(Activity activity);

    Object loadMediumRectangle(Activity activity, MediumRectangleContinuation continuation);

    Object loadBanner(Activity activity, BannerContinuation continuation);
}
