/*
 * Passes state and media events into the ad's web view by running JavaScript that calls omidBridge
 * only if the page has defined it. publishState and publishUpdate both go through call; send
 * quotes the event name and places the data object inline.
 */
package session;

import android.webkit.WebView;

import org.json.JSONObject;

/** Hands the viewability state JSON to the measurement script running in the ad's web view. */
public class StatePublisher {
    public final WebView webView;

    public StatePublisher(WebView webView) {
        this.webView = webView;
    }

    public void publishState(String json, long timestamp) {
        call("publishState", json, timestamp);
    }

    public void publishUpdate(String json, long timestamp) {
        call("publishUpdate", json, timestamp);
    }

    /** A media event (e.g. "playerStateChange") with its data. */
    public void send(String event, JSONObject data) {
        // JSONObject.quote turns the event name into a JavaScript string literal, and the data's
        // toString is already JSON text.
        webView.evaluateJavascript("if(window.omidBridge){omidBridge.publishMediaEvent(" + JSONObject.quote(event) + "," + data + ")}", null);
    }

    private void call(String method, String json, long timestamp) {
        // The json argument is inserted without quotes, so it must already be JSON text; for
        // example, "{}" with 5 produces publishState({},5).
        webView.evaluateJavascript("if(window.omidBridge){omidBridge." + method + "(" + json + "," + timestamp + ")}", null);
    }
}
