/*
 * WebView client for an AdWebContainer that, when a page finishes loading, calls restoreAdSessions
 * on a TypedDispatcher built with the host and 15, then runs the parent's handler.
 */
package ad.container;

import android.webkit.WebView;

import app.ui.support.TypedDispatcher;

public final class PageFinishedClient extends PageFinishListener {
    public final AdWebContainer host;

    public PageFinishedClient(AdWebContainer webContainer) {
        super(webContainer, 0);
        this.host = webContainer;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        new TypedDispatcher(host, 15).restoreAdSessions();
        super.onPageFinished(webView, url);
    }
}
