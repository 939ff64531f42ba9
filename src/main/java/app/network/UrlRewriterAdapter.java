/*
 * Adapts the rewriter to Volley's HurlStack hook, so each URL passes through it before a
 * connection is opened; a null URL fails the parameter check before the rewriter sees it.
 */
package app.network;

import com.mopub.network.MoPubUrlRewriter;
import com.android.volley.toolbox.HurlStack;
import kotlin.jvm.internal.Intrinsics;


public final class UrlRewriterAdapter implements HurlStack.UrlRewriter {
    public final MoPubUrlRewriter rewriter;

    public UrlRewriterAdapter(MoPubUrlRewriter rewriter) {
        super();
        this.rewriter = rewriter;
    }

    @Override
    public final String rewriteUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return rewriter.rewriteUrl(url);
    }
}
