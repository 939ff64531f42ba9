package ad.container;

/** Ad view (banner) request listener. */
public interface AdView {
    void onRequestNotFilled(AdZone zone);
}
