/*
 * Holds one request rate tracker, created when the class loads and shared by every caller.
 */
package app.network;

import com.mopub.network.RequestRateTracker;

public abstract class NetworkRequests {

    public static final RequestRateTracker requestRateTracker = new RequestRateTracker();
}
