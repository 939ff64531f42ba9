/*
 * Handles a WebView's page-finished event in one of two orders picked by mode. Mode 0 runs the
 * base MraidWebViewClient handling and then restores ad sessions through a TypedDispatcher, while
 * any other mode flushes a ChannelFlusher first and then runs the base handling.
 */
package ad.container;

import android.webkit.WebView;

import app.ui.support.TypedDispatcher;
import channel.ChannelFlusher;

public class PageFinishHandler extends MraidWebViewClient {
    public final int mode;
    public final AdController owner;

    public PageFinishHandler(AdController adController, int mode) {
        // The superclass always gets 0 here, whatever the mode.
        super(adController, 0);
        this.mode = mode;
        this.owner = adController;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        int mode = this.mode;
        AdController adController = this.owner;
        switch (mode) {
            case 0:
                super.onPageFinished(webView, url);
                // The cast needs the controller to also be a BridgeSession, or mode 0 throws
                // ClassCastException.
                new TypedDispatcher((BridgeSession) adController, 14).restoreAdSessions();
                return;
            default:
                new ChannelFlusher(adController, 14).flush();
                super.onPageFinished(webView, url);
                return;
        }
    }
}
