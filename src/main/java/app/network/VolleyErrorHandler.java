/*
 * Turns a Volley error into the request's own network error type and hands it to the request's
 * listener. The conversion runs even when no listener is set, and in that case the converted error
 * is dropped.
 */
package app.network;

import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MoPubRequest;
import com.mopub.network.MoPubResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final MoPubRequest request;

    public VolleyErrorHandler(MoPubRequest request) {
        super();
        this.request = request;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        MoPubNetworkError moPubNetworkError = MoPubNetworkError.Companion
                .volleyErrorToMoPubNetworkError$mopub_sdk_networking_release(volleyError);
        // The listener is read when the error arrives, not when the handler is built, so whichever
        // listener the request holds at that moment is the one notified.
        MoPubResponse.Listener moPubListener = this.request.getMoPubListener();
        if (moPubListener != null) {
            moPubListener.onErrorResponse(moPubNetworkError);
        }
    }
}
