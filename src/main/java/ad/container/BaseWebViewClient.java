/*
 * Web-view client that remembers its host and kind. When the host is an AdController, each
 * finished page sets its pageLoaded flag, and nothing here resets it.
 */
package ad.container;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The common web-view client: a finished page marks a controller loaded. */
public class BaseWebViewClient extends WebViewClient {
    public final MraidView base;
    public final int baseKind;

    public BaseWebViewClient(MraidView host, int kind) {
        this.base = host;
        this.baseKind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (base instanceof AdController) {
            ((AdController) base).pageLoaded = true;
        }
    }
}
