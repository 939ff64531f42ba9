// Stand-in for MoPub's consent status (the MoPub SDK is retired; no registry serves it).
package com.mopub.common.privacy;

public enum ConsentStatus {
    /**
     * MoPub also has EXPLICIT_YES, which is absent here.
     */
    UNKNOWN, EXPLICIT_NO
}
