// Stand-in for MoPub's ad response parsing (the MoPub SDK is retired; no registry serves it):
// reads the consent overrides of an ad server response and hands them to the registered listener.
package com.mopub.network;

import org.json.JSONObject;

public final class MultiAdResponse {
    public interface ServerOverrideListener {
        void onForceGdprApplies();
        void onInvalidateConsent(String reason);
        void onReacquireConsent(String reason);
        void onForceExplicitNo(String reason);
        void onRequestSuccess(String adUnitId);
    }

    private static ServerOverrideListener listener;

    public static void setServerOverrideListener(ServerOverrideListener overrideListener) {
        listener = overrideListener;
    }

    public MultiAdResponse(String adUnitId, JSONObject body) {
        if (listener == null) {
            return;
        }
        String reason = body.optString("consent_change_reason", null);
        if (body.optBoolean("force_gdpr_applies")) {
            listener.onForceGdprApplies();
        }
        if (body.optBoolean("force_explicit_no")) {
            listener.onForceExplicitNo(reason);
        } else if (body.optBoolean("invalidate_consent")) {
            listener.onInvalidateConsent(reason);
        } else if (body.optBoolean("reacquire_consent")) {
            listener.onReacquireConsent(reason);
        }
        listener.onRequestSuccess(adUnitId);
    }
}
