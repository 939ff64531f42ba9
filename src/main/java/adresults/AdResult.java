package adresults;

/** A loaded ad as the result of its request (app.events.CallbackAdapter kind 2 caches it). */
public final class AdResult {
    public final Object ad;

    public AdResult(Object ad) {
        this.ad = ad;
    }
}
