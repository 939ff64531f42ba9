/*
 * Keeps the request message so that a reply arriving later can answer it.
 */
package ad.container;

/** The message a later reply answers. */
public final class PendingReply {
    public final AdMessage message;

    public PendingReply(AdMessage message) {
        this.message = message;
    }
}
