/*
 * A web view client for a ControllerWebView. When a page finishes loading, it calls
 * restoreAdSessions on a new TypedDispatcher built with the container and 15, and then runs the
 * inherited page-finished handling.
 */
package ad.container;

import android.webkit.WebView;

import app.ui.support.TypedDispatcher;

public final class AdWebViewClient extends MraidWebViewClient {
    
    public final ControllerWebView webContainer;
    
    public AdWebViewClient(ControllerWebView webContainer) {
        super(webContainer, 0);
        this.webContainer = webContainer;
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {
        new TypedDispatcher(webContainer, 15).restoreAdSessions();
        super.onPageFinished(view, url);
    }
}
