package ads.adapters

import ads.AdsApplication
import ads.AdUtils
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import prefs.PreferenceStore

/** Loads app open ads and shows them when the app comes to the foreground. */
class AppOpenManager(private val application: AdsApplication) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    private val logTag = "AppOpenManager"

    private var isShowingAd = false

    /**
     * Activity callbacks track the current activity; the process observer triggers onStart when
     * the app comes to the foreground.
     */
    init {
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad. */
    fun loadAd() {
        // Do not load a new ad while the loaded one is less than 4 hours old.
        if (appOpenAd != null && Date().getTime() - lastAdLoadTime < AD_EXPIRED_MILLIS) {
            return
        }

        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The load time starts the 4-hour freshness window checked by loadAd and
                    // showAdIfAvailable.
                    appOpenAd = ad
                    lastAdLoadTime = Date().getTime()
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        val request = AdRequest.Builder().build()
        // The "Admob" placement may override the bundled app open ad unit.
        val placement = AdUtils.findNetwork(
            PreferenceStore.getPreferences(application).getString("placement", null),
            "Admob"
        )
        // A non-empty "appopen" entry in the stored placement wins; a null or empty one falls back
        // to the bundled ad unit id.
        var ad_id :String = if (placement?.optString("appopen").isNullOrEmpty()) {
            application.getString(R.string.admob_open_ad_id)
        } else {
            placement?.getString("appopen") ?: application.getString(R.string.admob_open_ad_id)
        }

        if (request != null) {
            AppOpenAd.load(
                application,
                ad_id,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        }
    }

    /**
     * 60 * 60 * 4 * 1000 = 14,400,000 ms: the 4 hours after which a loaded ad is stale.
     */
    private val AD_EXPIRED_MILLIS: Long = 60 * 60 * 4 * 1000
    /**
     * At 0 the freshness check fails, so nothing is shown before the first successful load.
     */
    private var lastAdLoadTime: Long = 0

    /**
     * Shows the ad if one isn't already showing and it was loaded less than 4 hours ago,
     * otherwise requests a new one.
     */
    fun showAdIfAvailable() {
        // All three must hold: nothing showing, an ad loaded, and a load time under 4 hours old.
        if (!isShowingAd && appOpenAd != null && Date().getTime() - lastAdLoadTime < AD_EXPIRED_MILLIS) {
            Log.d(logTag, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Stays true until dismissal or failure, blocking a second show on another
                        // onStart.
                        isShowingAd = true
                    }
                }
            appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            // With no current activity the ad stays loaded and can be shown on the next foreground
            // event.
            if (currentActivity != null) {
                appOpenAd!!.show(currentActivity!!)
            }
        } else {
            Log.d(logTag, "Can not show ad.")
            // If the ad is fresh but still showing, loadAd returns at its guard without loading.
            loadAd()
        }
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference; it is set again on the next start or
        // resume.
        currentActivity = null
    }


    /** Lifecycle Observer callbacks.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // No app open ad is shown over SplashActivity.
        if (currentActivity is SplashActivity) {
        } else {
            showAdIfAvailable()
        }
        Log.d(logTag, "onStart")

    }
}
