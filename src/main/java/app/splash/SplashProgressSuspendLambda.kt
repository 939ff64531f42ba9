package app.splash

import actions.SplashAdAction
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import app.ui.AdManager
import app.ui.InterstitialLoadCallback

/**
 * Drives the progress animation: increments the counter and pauses 40ms
 * until it reaches 100, then loads the entry interstitial unless the
 * activity is finishing.
 */
internal suspend fun SplashActivity.runSplashProgress() {
        // The counter is not reset here, so it resumes from its current value; starting from zero,
        // 100 steps of 40ms take about four seconds.
        while (counter < 100) {
            counter++
            binding.progressBar.progress = counter
            binding.progressText.text = "${counter}%"
            delay(40)
        }
        // Skips the ad load once the activity is finishing; with ads off it goes on at once.
        if (!isFinishing) {
                    if (!AdManager.adsEnabled) {
                        navigateToNext()
                        return
                    }
                    val adAction = SplashAdAction(this, 0)
                    val adRequest = AdRequest.Builder().build()

                    InterstitialAd.load(this, getString(R.string.admob_entry_full_ad_id), adRequest,
                        InterstitialLoadCallback(0, this, adAction))
        }
    }

/** The splash's progress coroutine as SplashActivity launches it in its lifecycle scope. */
class SplashProgressSuspendLambda(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.runSplashProgress()
}
