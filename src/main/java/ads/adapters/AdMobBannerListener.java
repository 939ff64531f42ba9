/*
 * AdMob listener that hands the outcome of a banner load to a suspended coroutine.
 */
package ads.adapters;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlinx.coroutines.CancellableContinuationImpl;

/** Finishes a waiting AdMob banner load: with the view on success, with null on failure. */
public final class AdMobBannerListener extends AdListener {
    public final CancellableContinuationImpl continuation;
    public final AdView adView;

    public AdMobBannerListener(CancellableContinuationImpl cont, AdView adView) {
        this.continuation = cont;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Checking isActive means a second callback, or a wait that was already cancelled, leaves
        // the continuation untouched.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(this.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The failure message is printed to standard output.
        System.out.println("Zorvan admob banner onAdFailedToLoad " + error.getMessage());
        if (this.continuation.isActive()) {
            // Resuming with null lets the waiting caller go on, and ShowRectBannerTask treats a
            // non-View result by trying the next provider.
            this.continuation.resumeWith(null);
        }
    }
}
