/*
 * A mutable store of state for one interstitial waterfall: two listener slots, the full-screen
 * callback, and the holder that keeps the loaded ad.
 */
package primary;

import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdLoadListener;
import secondary.AdHolder;

/** A waterfall interstitial loader's state, filled by ads.adapters.InterstitialLoadCallback types 1-3. */
public final class PrimaryInterstitialLoader {
    public AdLoadListener listener;
    public FullScreenContentCallback fullScreenCallback;
    /**
     * The field is final, so the holder object lasts as long as the loader does; only its contents
     * change.
     */
    public final AdHolder holder = new AdHolder();
    public AdLoadListener loadListener;
}
