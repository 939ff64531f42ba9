/*
 * Wraps AdMob so one held interstitial and banner views made on demand can serve the AdProvider
 * calls. requestEntryAd starts a load, and its type 0 callback fills interstitialAd and sets
 * isLoaded. showInterstitial shows that ad only if shouldRefresh finds enough seconds since
 * lastShownTime; otherwise it answers the callback with false at once. The three banner methods
 * each pick an AdSize and share loadBannerAd, which suspends the calling coroutine until the
 * banner listener resumes it. adCallback holds one pending show callback at a time.
 */
package ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdCallback;
import common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import prefs.PreferenceStore;

/**
 * Wraps AdMob interstitials and banners. Entry-ad results arrive through InterstitialLoadCallback
 * type 0. Full-ad results arrive through app.ui.InterstitialLoadCallback mode 1.
 */
public final class AdMobAdProvider implements AdProvider {

    /**
     * The only ad showInterstitial can show. While it is non-null, requestInterstitialAd starts no
     * new load, and isInterstitialReady triggers no fetch.
     */
    public InterstitialAd interstitialAd;
    /**
     * Pending show callback. It is set at the start of each showInterstitial. Each false answer
     * clears it, so that caller is answered only once.
     */
    public AdCallback adCallback;

    public AdPlacementIds placementIds;

    /**
     * Passed to CommonUtils.describeAdType for every answer this provider gives, and returned by
     * getAdType.
     */
    public int adType;
    /**
     * Epoch milliseconds read by shouldRefresh. At 0 the elapsed seconds equal the whole current
     * epoch time, far past a 60 s interval, so the first show isn't held back.
     */
    public long lastShownTime;
    /**
     * Stamped by requestEntryAd; the type 0 load callback logs the milliseconds since this value.
     */
    public long lastRequestTime;
    /**
     * Set when requestInterstitialAd starts a load, so a second call made while that load runs
     * returns early.
     */
    public boolean isRequesting;
    /**
     * Set true by the entry load callback and reset to false by requestInterstitialAd.
     * isInterstitialReady needs it true and the interval passed.
     */
    public boolean isLoaded;

    @Override
    public final int getAdType() {
        return adType;
    }

    @Override
    public final void showInterstitial(Activity activity, AdCallback showCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.adCallback = showCallback;

        // Snapshots the ad and the type; i supplies the description in both false answers.
        InterstitialAd mInterstitialAd = this.interstitialAd;
        int i = this.adType;
        if (mInterstitialAd != null) {
            // A held ad inside the interval isn't shown. For example, last shown at 100000 ms and
            // called at 130000 ms gives 30 s, below the default 60, so the caller gets false.
            if (shouldRefresh(activity)) {
                InterstitialAd interstitialAd2 = this.interstitialAd;
                Intrinsics.checkNotNull(interstitialAd2);
                // adCallback is left set on this path; only the false paths below clear it.
                interstitialAd2.show(activity);
            } else {
                AdCallback callback = this.adCallback;
                Intrinsics.checkNotNull(callback);
                callback.onAdResult(CommonUtils.describeAdType(i), false);
                this.adCallback = null;
            }
        } else {
            // With no ad held, the passed callback is answered directly and no load is started
            // here.
            showCallback.onAdResult(CommonUtils.describeAdType(i), false);
            this.adCallback = null;
        }
    }

    @Override
    public final Object loadAdaptiveBanner(Activity activity, Continuation continuation) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        DisplayMetrics outMetrics = new DisplayMetrics();
        // On API 30 and later the activity's display gives its real metrics; older versions read
        // the window manager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = activity.getDisplay();
            if (display != null) {
                display.getRealMetrics(outMetrics);
            }
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        // Width in dp is pixels over density, cut down to an int. For example, 1080 px at density
        // 2.75 gives 392.7, passed as 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(),
                (int) (outMetrics.widthPixels / outMetrics.density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026        adWidth\n        )");

        return loadBannerAd(applicationContext, adSize, continuation);
    }

    @Override
    public final void requestEntryAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context appContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "activity.applicationContext");
        System.out.println("Zorvan AdMob requestEntryAd");
        // Recorded before the load so the logged entry interval covers the whole load.
        this.lastRequestTime = System.currentTimeMillis();
        // Unlike requestInterstitialAd there is no guard, so each call starts a new load. The type
        // 0 callback keeps a result only while no ad is held.
        InterstitialAd.load(appContext, this.placementIds.entryPlacementId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
        System.out.println("Zorvan requestEntryAd id " + this.placementIds.entryPlacementId);
    }

    @Override
    public final void requestFullAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");

        requestInterstitialAd(applicationContext);
    }

    @Override
    public final boolean isInterstitialReady(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        // With nothing held, asking for readiness also starts a full-ad load, so a false answer
        // now can become true on a later call.
        if (this.interstitialAd == null) {
            requestInterstitialAd(applicationContext);
        }
        // Both must hold: isLoaded, which the entry load path sets, and the shouldRefresh interval
        // having passed.
        return this.isLoaded && shouldRefresh(applicationContext);
    }

    @Override
    public final Object loadMediumRectangle(Activity activity, Continuation continuation) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        AdSize adSize = AdSize.MEDIUM_RECTANGLE;
        Intrinsics.checkNotNullExpressionValue(adSize, "MEDIUM_RECTANGLE");

        return loadBannerAd(applicationContext, adSize, continuation);
    }

    @Override
    public final Object loadBanner(Activity activity, Continuation continuation) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        AdSize adSize = AdSize.BANNER;
        Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");

        return loadBannerAd(applicationContext, adSize, continuation);
    }

    /**
     * True once the "admob" interval (seconds, default 60) has passed since the last shown ad.
     */
    public final boolean shouldRefresh(Context c) {
        SharedPreferences pref = PreferenceStore.getPreferences(c);
        // Integer division truncates, so 59999 ms is 59 s, which is still short of the default 60.
        long secs = (System.currentTimeMillis() - this.lastShownTime) / 1000;
        Intrinsics.checkNotNull(pref);
        return secs >= pref.getLong("admob", 60);
    }

    public final void requestInterstitialAd(Context ctx) {
        // An ad already held or a load in flight stops a duplicate request.
        if (this.interstitialAd != null || this.isRequesting) {
            System.out.println("Zorvan AdMob already requesting");
            return;
        }
        this.isRequesting = true;
        this.isLoaded = false;
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        System.out.println("Zorvan AdMob InterstitialAd requesting");
        InterstitialAd.load(ctx, this.placementIds.interstitialPlacementId, request, new app.ui.InterstitialLoadCallback(1, this, ctx));
        System.out.println("Zorvan requestFullAd id " + this.placementIds.interstitialPlacementId);
    }

    public final Object loadBannerAd(Context ctx, AdSize adSize, Continuation continuation) {
        // waiter wraps the caller's continuation. initCancellability ties it to the caller's job,
        // so cancelling the caller also ends the wait.
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);

        waiter.initCancellability();
        // A new AdView is built for every call; nothing here caches or reuses it.
        AdView adView = new AdView(ctx);
        adView.setAdSize(adSize);
        adView.setAdUnitId(this.placementIds.bannerPlacementId);

        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");

        adView.loadAd(request);
        System.out.println("Zorvan admob banner requesting");
        adView.setAdListener(new AdMobBannerListener(waiter, adView));

        // getResult returns COROUTINE_SUSPENDED until the listener resumes waiter. Returning that
        // marker suspends the caller, and the value waiter is later resumed with becomes the
        // call's result.
        Object obj = waiter.getResult();
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }

        return obj;
    }
}
