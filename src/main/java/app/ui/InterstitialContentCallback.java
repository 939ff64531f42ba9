/*
 * Reacts to the full-screen lifecycle of an AdMob interstitial for two kinds of owner, chosen by
 * the constructor. Dismissal and failure to show both lead to finish, with shown set to true or
 * false. With an AdCallback owner (mode 0), the result goes straight on, labelled "admob". With an
 * AdMobAdProvider owner, the provider's ad state is cleared, its waiting callback runs once, and a
 * new ad is requested.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.adapters.AdMobAdProvider;
import callbacks.AdCallback;
import common.CommonUtils;

/**
 * Full-screen events of an AdMob interstitial. Mode 0: the splash entry ad, reported to the
 * AdCallback. Mode 1: a provider's ad; it stamps lastShownTime, frees the ad, reports to the
 * provider's pending callback and loads the next one.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final Object owner;
    public final Context context;
    public final int mode;

    /**
     * context stays null in this form, so finish never requests another ad for it.
     */
    public InterstitialContentCallback(AdCallback callback, int mode) {
        this.owner = callback;
        this.context = null;
        this.mode = mode;
    }

    public InterstitialContentCallback(AdMobAdProvider provider, Context context) {
        this.owner = provider;
        this.context = context;
        this.mode = 1;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only the provider mode records when an ad appeared, in lastShownTime.
        if (mode != 0) {
            ((AdMobAdProvider) owner).lastShownTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish(true);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish(false);
    }

    private void finish(boolean shown) {
        if (mode == 0) {
            ((AdCallback) owner).onAdResult("admob", shown);
            return;
        }
        AdMobAdProvider provider = (AdMobAdProvider) owner;
        provider.interstitialAd = null;
        provider.isLoaded = false;
        AdCallback callback = provider.adCallback;
        // The callback is cleared before it runs, so a pending callback fires at most once, even
        // if finish is reached again.
        provider.adCallback = null;
        if (callback != null) {
            callback.onAdResult(CommonUtils.describeAdType(provider.adType), shown);
        }
        // A reload needs a context, which only the provider constructor supplies.
        if (context != null) {
            provider.requestInterstitialAd(context);
        }
    }
}
