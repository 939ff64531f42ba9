/*
 * Runs as a coroutine body that tries providers in list order. It suspends on each provider's load
 * until that load returns, then either places the view or moves to the next provider.
 */
package adnetwork

import ads.adapters.AdProvider
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import providers.AdProviderList

/**
 * Asks the providers in order for an ad view (kind 0 banner, 1 medium rectangle, 2 adaptive banner)
 * and puts the first one that loads into the container.
 */
class ShowRectBannerTask(
    private val providers: AdProviderList,
    private val activity: Activity,
    private val container: ViewGroup,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (provider: AdProvider in providers.providers) {
            val view = when (kind) {
                0 -> provider.loadBanner(activity)
                1 -> provider.loadMediumRectangle(activity)
                else -> provider.loadAdaptiveBanner(activity)
            } as? View ?: continue
            // If the activity is finishing, the search ends without touching the container.
            if (activity.isFinishing) return
            (view.parent as? ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view)
            // The first view placed ends the loop, so later providers are never asked.
            return
        }
    }
}
