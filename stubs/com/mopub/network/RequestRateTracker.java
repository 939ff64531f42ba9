// Stand-in for MoPub's request rate tracker (the MoPub SDK is retired; no registry serves it). The
// app only creates the shared instance.
package com.mopub.network;

public final class RequestRateTracker {
}
