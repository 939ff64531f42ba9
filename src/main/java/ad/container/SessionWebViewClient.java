/*
 * A web view client for a ControllerWebView. On each finished page load, it first calls
 * restoreAdSessions on a fresh TypedDispatcher built with the container and 15, and then defers to
 * the superclass.
 */
package ad.container;

import android.webkit.WebView;

import app.ui.support.TypedDispatcher;

public final class SessionWebViewClient extends MraidWebViewClient {
    
    public final ControllerWebView webContainer;
    
    public SessionWebViewClient(ControllerWebView webContainer) {
        super(webContainer, 0);
        this.webContainer = webContainer;
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {
        new TypedDispatcher(webContainer, 15).restoreAdSessions();
        super.onPageFinished(view, url);
    }
}
