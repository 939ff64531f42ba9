/*
 * Wraps one loaded ad of any type in a reference that cannot be reassigned.
 */
package adholders;

/** A loaded ad held for later use (app.events.CallbackAdapter's other kinds cache it). */
public final class AdResultHolder {
    public final Object ad;

    public AdResultHolder(Object ad) {
        this.ad = ad;
    }
}
