/*
 * Wraps one loaded ad, whose type stays open as Object.
 */
package adhandle;

/** A loaded ad as a handle the cache keeps until it is shown. */
public final class AdHandle {
    public final Object ad;

    public AdHandle(Object ad) {
        this.ad = ad;
    }
}
