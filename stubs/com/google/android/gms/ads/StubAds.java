// Stand-in for Google Mobile Ads (play-services-ads): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Shared bits of the ad stand-ins: fill rule and main-looper delivery. */
public final class StubAds {
    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty() && !Boolean.getBoolean("ads.nofill");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        // Code 3 is the real SDK's AdRequest.ERROR_CODE_NO_FILL.
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
