package ad.container;

/** The message a later reply answers. */
public final class MessageSender_Pres {
    public final AdMessage message;

    public MessageSender_Pres(AdMessage message) {
        this.message = message;
    }
}
