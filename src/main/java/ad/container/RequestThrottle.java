package ad.container;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Request throttling for ad requests.
 * Two rules:
 * 1. Min interval between any requests: 5 seconds
 * 2. Same zone: more than 3 requests within a window of about one second are throttled
 */
public abstract class RequestThrottle {
    
    // Min interval between any requests (seconds)
    private static final int MIN_REQUEST_INTERVAL = 5;
    
    // Max requests for the same zone within one window
    private static final int MAX_TOKENS = 3;
    
    // Timestamp of last request
    public static int lastGlobalRequestTime = 0;
    
    /**
     * These per-zone entries are static and never removed, so they persist for every zone seen.
     */
    public static final HashMap<String, Integer> zoneFirstRequestTimes = new HashMap<>();
    public static final HashMap<String, Integer> zoneRequestCounts = new HashMap<>();
    
    public static boolean isRequestThrottled(int type, Bundle requestOptions) {
        // Times are whole seconds, so the 5 second rule admits a gap of just over 4 real seconds.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        
        switch (type) {
            case 0:
                // Global interval check
                if (currentTime - lastGlobalRequestTime < MIN_REQUEST_INTERVAL) {
                    // A throttled call leaves lastGlobalRequestTime unchanged, so the wait counts
                    // from the last allowed request.
                    return true;
                }
                
                lastGlobalRequestTime = currentTime;
                return false;
                
            case 1:
                // Requests without options are neither throttled nor counted.
                if (requestOptions == null) {
                    return false;
                }
                
                // A missing zone_id gives a null key, so all such requests share one count.
                String zoneIdStr = requestOptions.getString("zone_id");
                
                // Initialize for new zone
                if (zoneFirstRequestTimes.get(zoneIdStr) == null) {
                    zoneFirstRequestTimes.put(zoneIdStr, currentTime);
                }
                
                if (zoneRequestCounts.get(zoneIdStr) == null) {
                    zoneRequestCounts.put(zoneIdStr, 0);
                }
                
                // Check if window expired (restart the count)
                if (currentTime - zoneFirstRequestTimes.get(zoneIdStr) > 1) {
                    // The restarting request itself counts as 1.
                    zoneRequestCounts.put(zoneIdStr, 1);
                    zoneFirstRequestTimes.put(zoneIdStr, currentTime);
                    return false;
                }
                
                // Increment and check if throttled
                int newCount = zoneRequestCounts.get(zoneIdStr) + 1;
                zoneRequestCounts.put(zoneIdStr, newCount);
                // The fourth request in a window is throttled. Throttled requests still increase
                // the count.
                return newCount > MAX_TOKENS;
                
            default:
                return false;
        }
    }
}
