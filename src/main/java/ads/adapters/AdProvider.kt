/*
 * Interface each ad network implements. ShowRectBannerTask picks one of the three suspend loaders
 * by kind and asks each provider in turn.
 */
package ads.adapters

import android.app.Activity
import callbacks.AdCallback

/**
 * Common surface for ad networks. The suspend functions deliver their ad view (or null) through
 * the caller's continuation.
 */
interface AdProvider {

    val adType: Int

    fun showInterstitial(activity: Activity, showCallback: AdCallback)

    /**
     * Each loader returns Any?, so callers check whether the result is a View before using it.
     */
    suspend fun loadAdaptiveBanner(activity: Activity): Any?

    fun requestEntryAd(activity: Activity)

    fun requestFullAd(activity: Activity)

    /**
     * In both implementations shown, this may start a load as a side effect.
     */
    fun isInterstitialReady(activity: Activity): Boolean

    suspend fun loadMediumRectangle(activity: Activity): Any?

    suspend fun loadBanner(activity: Activity): Any?
}
