// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

/** Shared bits of the MAX stand-ins: fill rule, main-looper delivery, plain ad/error values. */
final class StubMax {
    static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty() && !Boolean.getBoolean("ads.nofill");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public MaxAdFormat getFormat() {
                return format;
            }
        };
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        };
    }
}
