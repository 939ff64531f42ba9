// Stand-in for MoPub's ad loader (the MoPub SDK is retired; no registry serves it): hands a loaded
// ad response to the loader's listener.
package com.mopub.network;

public final class AdLoader {
    public final MoPubResponse.Listener<AdResponse> listener;

    public AdLoader(MoPubResponse.Listener<AdResponse> listener) {
        this.listener = listener;
    }

    public static void deliverResponse(AdLoader loader, AdResponse response) {
        loader.listener.onResponse(response);
    }
}
