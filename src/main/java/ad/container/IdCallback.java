/*
 * Value pair of type and message; subclasses extend it to receive app set id results.
 */
package ad.container;

/** A custom message (type, message); as a callback it also hears the app set id or why it failed. */
public class IdCallback {
    public final String type;
    public final String message;

    public IdCallback(String type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Both callbacks do nothing here; a subclass overrides the ones it needs.
     */
    public void onAppSetId(String id) {
    }

    public void onFailure(Throwable throwable) {
    }
}
