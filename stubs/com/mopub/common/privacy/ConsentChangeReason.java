// Stand-in for MoPub's consent change reasons (the MoPub SDK is retired; no registry serves it).
package com.mopub.common.privacy;

public enum ConsentChangeReason {
    REACQUIRE_BY_SERVER("Consent needs to be reacquired by the server"),
    REVOKED_BY_SERVER("Consent was revoked by the server");

    public final String reason;

    ConsentChangeReason(String reason) {
        this.reason = reason;
    }
}
