// Stand-in for MoPub's ad response (the MoPub SDK is retired; no registry serves it).
package com.mopub.network;

public final class AdResponse {
    public final String adUnitId;
    public final String content;

    public AdResponse(String adUnitId, String content) {
        this.adUnitId = adUnitId;
        this.content = content;
    }
}
