// Stand-in for MoPub's response types (the MoPub SDK is retired; no registry serves it).
package com.mopub.network;

public final class MoPubResponse {
    public interface Listener<T> {
        void onResponse(T response);
        void onErrorResponse(MoPubNetworkError error);
    }
}
