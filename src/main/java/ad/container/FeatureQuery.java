/*
 * Immutable pair of a key and the SQL text run to produce its vector.
 */
package ad.container;

/** A named query whose first row's columns become a feature vector. */
public final class FeatureQuery {
    public final String key;
    public final String sql;

    public FeatureQuery(String key, String sql) {
        this.key = key;
        this.sql = sql;
    }
}
