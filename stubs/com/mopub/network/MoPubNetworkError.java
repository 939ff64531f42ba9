// Stand-in for MoPub's network error (the MoPub SDK is retired; no registry serves it): a Volley
// error turned into the SDK's own type, with the HTTP status when the server answered.
package com.mopub.network;

import com.android.volley.VolleyError;

public final class MoPubNetworkError extends Exception {
    public static final Companion Companion = new Companion();
    public final Integer statusCode;

    public MoPubNetworkError(String message, Throwable cause, Integer statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public static final class Companion {
        public MoPubNetworkError volleyErrorToMoPubNetworkError$mopub_sdk_networking_release(VolleyError error) {
            return new MoPubNetworkError(error.getMessage(), error,
                    error.networkResponse != null ? error.networkResponse.statusCode : null);
        }
    }
}
