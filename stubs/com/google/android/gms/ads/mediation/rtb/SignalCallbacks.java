// Stand-in for Google Mobile Ads' mediation SignalCallbacks (play-services-ads is not served):
// the bidding-signal callback a mediation adapter is handed.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signal);

    void onFailure(String error);
}
