/*
 * Holds a mutable request key that is null until a caller sets it.
 */
package adloading;

public final class AdRequestInfo {
    public String key;
}
