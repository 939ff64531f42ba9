/*
 * Wraps one loaded ad object as a result that cannot be reassigned.
 */
package adresult;

/** A loaded ad as the result of its request. */
public final class AdResult {
    public final Object ad;

    public AdResult(Object ad) {
        this.ad = ad;
    }
}
