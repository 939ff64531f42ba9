/*
 * Named numeric values from one query row, kept in insertion order by the LinkedHashMap.
 */
package ad.container;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureVector {
    public final String key;
    public final Map<String, Double> values = new LinkedHashMap<>();

    public FeatureVector(String key) {
        this.key = key;
    }
}
