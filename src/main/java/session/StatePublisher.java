package session;

import android.webkit.WebView;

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

    private void call(String method, String json, long timestamp) {
        webView.evaluateJavascript("if(window.omidBridge){omidBridge." + method + "(" + json + "," + timestamp + ")}", null);
    }
}
