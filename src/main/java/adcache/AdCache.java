/*
 * Keeps loaded ads in a map keyed by request key; a later store under the same key replaces the
 * earlier ad.
 */
package adcache;

import java.util.HashMap;
import java.util.Map;

/** Ads loaded ahead of use, by their request's key. */
public final class AdCache {
    public final Map<String, Object> loadedAds = new HashMap<>();
}
