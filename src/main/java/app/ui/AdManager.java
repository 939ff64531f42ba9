/*
 * Keeps process-wide ad state in static fields and sends ad work through the shared provider list.
 * Banners and native-sized ads are launched as ShowRectBannerTask coroutines on the main thread.
 * Full-screen ads are requested from every provider and shown by the first one that reports ready.
 * adsEnabled gates the show and banner methods but not fetchEnableStatus, loadInterstitial or
 * launch. fetchEnableStatus reads a URL from a string resource and sends it through one lazily
 * created Volley queue.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adnetwork.ShowRectBannerTask;
import ads.adapters.AdProvider;
import callbacks.AdCallback;
import dorbelor.birthdayframe.greetingswishes.R;
import kotlin.jvm.internal.Intrinsics;
import parser.ResponseParser;
import providers.AdProviderList;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class AdManager {
    /**
     * Starts true, so the show and banner methods act until some code sets it false.
     */
    public static boolean adsEnabled = true;
    public static boolean interstitialEnabled = true;
    /**
     * Rises each time a ready provider is asked to show an interstitial, before that provider
     * reports any result.
     */
    public static int adCounter;
    /**
     * Set by the splash branch of InterstitialLoadCallback, which stores the loaded ad here and
     * then shows it.
     */
    public static InterstitialAd interstitialAd;
    /** The ad networks in order (AdMob, AppLovin, in-house); set by AppStartup. */
    public static AdProviderList adProviders;
    public static ReviewManager reviewManager;
    /**
     * Created on the first fetchEnableStatus call and reused afterwards, so repeated calls share
     * one queue.
     */
    public static RequestQueue requestQueue;

    public static void fetchEnableStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String url = context.getResources().getString(R.string.enabledisable);

        ResponseParser parser = new ResponseParser();
        // Two listener instances share one parser, one passed as the success listener and one as
        // the error listener, so either outcome reaches the same parser.
        EnableStatusListener responseListener = new EnableStatusListener(parser);
        EnableStatusListener errorListener = new EnableStatusListener(parser);

        StringRequest request = new StringRequest(url, responseListener, errorListener);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);
    }

    public static void showBanner(Activity activity, ViewGroup adContainer) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        if (AdManager.adsEnabled) {
            AdProviderList mRectBanner = AdManager.adProviders;
            if (mRectBanner != null) {
                adContainer.removeAllViews();
                ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                // getDimension returns pixels for the current density, truncated here to int; the
                // container is resized before the task starts so the ad lays out at that size.
                int widthDp = (int) adContainer.getContext().getResources().getDimension(R.dimen.m_rect_banner_width);
                int heightDp = (int) adContainer.getContext().getResources().getDimension(R.dimen.m_rect_banner_height);
                lp.width = widthDp;
                lp.height = heightDp;
                adContainer.setLayoutParams(lp);
                // The last argument is 1 here and in showNativeAd and 0 in loadBanner; only this
                // method clears and resizes the container before launching.
                launch(new ShowRectBannerTask(mRectBanner, activity, adContainer, null, 1));
            }
        }
    }

    /** A plain banner into the container (the splash, my designs). */
    public static void loadBanner(Activity activity, ViewGroup adContainer) {
        if (adsEnabled && adProviders != null) {
            launch(new ShowRectBannerTask(adProviders, activity, adContainer, null, 0));
        }
    }

    /** A native-sized ad into the container; the container is cleared when one arrives. */
    public static void showNativeAd(Activity activity, ViewGroup adContainer) {
        if (adsEnabled && adProviders != null) {
            launch(new ShowRectBannerTask(adProviders, activity, adContainer, null, 1));
        }
    }

    /** Asks every provider for its full-screen ad. */
    public static void loadInterstitial(Activity activity) {
        if (adProviders != null) {
            for (AdProvider provider : adProviders.providers) {
                provider.requestFullAd(activity);
            }
        }
    }

    /**
     * Shows the first ready interstitial; the callback is always told once (false at once when
     * ads are off or nothing is ready), so the caller can go on.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        // A null callback becomes a no-op, so the result can be reported without a null check on
        // either path below.
        AdCallback cb = callback != null ? callback : (network, shown) -> { };
        if (adsEnabled && adProviders != null) {
            for (AdProvider provider : adProviders.providers) {
                // Providers are tried in list order and the return stops at the first ready one,
                // so at most one interstitial is shown per call.
                if (provider.isInterstitialReady(activity)) {
                    adCounter++;
                    provider.showInterstitial(activity, cb);
                    return;
                }
            }
        }
        cb.onAdResult("", false);
    }

    public static void launch(ShowRectBannerTask task) {
        // Each call creates a new scope on the main dispatcher and starts the task at once with
        // DEFAULT start; the task is the coroutine body, so it runs on the main thread, and the
        // scope is not stored anywhere.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
}
