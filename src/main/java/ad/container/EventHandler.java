/*
 * Callback receiving one type's custom messages as IdCallback objects.
 */
package ad.container;

/** The app's listener for custom messages of one type. */
public interface EventHandler {
    void handle(IdCallback message);
}
