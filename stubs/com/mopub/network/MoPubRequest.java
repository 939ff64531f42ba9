// Stand-in for MoPub's request (the MoPub SDK is retired; no registry serves it): a GET through
// Volley whose answer or error goes to the MoPub listener.
package com.mopub.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.network.VolleyErrorHandler;

public final class MoPubRequest {
    private final MoPubResponse.Listener moPubListener;
    private final Request volleyRequest;

    public MoPubRequest(String url, MoPubResponse.Listener listener) {
        moPubListener = listener;
        volleyRequest = new StringRequest(Request.Method.GET, url, response -> listener.onResponse(response), new VolleyErrorHandler(this));
    }

    public Request getVolleyRequest$mopub_sdk_networking_release() {
        return volleyRequest;
    }

    public MoPubResponse.Listener getMoPubListener() {
        return moPubListener;
    }
}
