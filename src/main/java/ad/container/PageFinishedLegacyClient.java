/*
 * Same page-finished step as the other client, but built on MraidWebViewClient: each finished load
 * builds a TypedDispatcher for the host with 15 and restores ad sessions before calling the
 * parent.
 */
package ad.container;

import android.webkit.WebView;

import app.ui.support.TypedDispatcher;

public final class PageFinishedLegacyClient extends MraidWebViewClient {
    public final AdWebContainer host;

    public PageFinishedLegacyClient(AdWebContainer webContainer) {
        super(webContainer, 0);
        this.host = webContainer;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        TypedDispatcher dispatcher = new TypedDispatcher(this.host, 15);
        dispatcher.restoreAdSessions();
        super.onPageFinished(webView, url);
    }
}
