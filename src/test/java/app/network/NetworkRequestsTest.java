/*
 * Checks four small networking helpers in one test. A RequestMatcher accepts the Volley request of
 * the MoPubRequest it was built from and rejects another request's. A Volley error carrying an
 * HTTP status reaches the listener as a MoPubNetworkError with that status. UrlRewriterAdapter
 * passes a URL through the given function, and SerializableJsonObject parses JSON text but throws
 * JSONException on anything else.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MoPubRequest;
import com.mopub.network.MoPubResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {
    @Test
    public void matcherRewriterErrorHandlerAndJson() throws Exception {
        // A one-element array lets the anonymous listener store the error it receives, since a
        // captured local must be effectively final.
        MoPubNetworkError[] error = new MoPubNetworkError[1];
        MoPubRequest request = new MoPubRequest("http://localhost/ad", new MoPubResponse.Listener() {
            public void onResponse(Object response) { }
            public void onErrorResponse(MoPubNetworkError e) { error[0] = e; }
        });
        assertTrue(new RequestMatcher(request).apply(request.getVolleyRequest$mopub_sdk_networking_release()));
        // This is a different request with the same URL, so sharing a URL is not enough for a
        // match.
        assertFalse(new RequestMatcher(request).apply(new MoPubRequest("http://localhost/ad", null).getVolleyRequest$mopub_sdk_networking_release()));

        // A 503 response with an empty body, delivered straight to the Volley request, must reach
        // the listener with statusCode 503.
        request.getVolleyRequest$mopub_sdk_networking_release().deliverError(new VolleyError(new NetworkResponse(503, new byte[0], false, 0L, new ArrayList<>())));
        assertEquals(Integer.valueOf(503), error[0].statusCode);
        // A request without a listener drops the error.
        new MoPubRequest("http://localhost/ad", null).getVolleyRequest$mopub_sdk_networking_release().deliverError(new VolleyError("offline"));

        assertEquals("https://localhost/ad", new UrlRewriterAdapter(url -> url.replace("http:", "https:")).rewriteUrl("http://localhost/ad"));
        assertEquals(2, new SerializableJsonObject("{\"n\":2}").getInt("n"));
        try {
            new SerializableJsonObject("not json");
            throw new AssertionError();
        } catch (JSONException expected) {
        }
    }
}
