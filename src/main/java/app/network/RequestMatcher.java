/*
 * A queue filter that matches only the exact Volley request wrapped by the given request, compared
 * by identity, so a queue operation such as cancelAll reaches that one request and leaves
 * equal-looking ones alone.
 */
package app.network;

import com.mopub.network.MoPubRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class RequestMatcher implements RequestQueue.RequestFilter {
    public final MoPubRequest request;

    public RequestMatcher(MoPubRequest request) {
        super();
        this.request = request;
    }

    @Override
    public final boolean apply(Request<?> request) {
        boolean result = request == this.request.getVolleyRequest$mopub_sdk_networking_release();

        return result;
    }
}
