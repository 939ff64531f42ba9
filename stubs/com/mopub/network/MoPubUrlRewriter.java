// Stand-in for MoPub's URL rewriter hook (the MoPub SDK is retired; no registry serves it).
package com.mopub.network;

public interface MoPubUrlRewriter {
    String rewriteUrl(String url);
}
