/*
 * Handler contract; AdSession.dispatch catches the JSONException and logs it.
 */
package ad.container;

import org.json.JSONException;

/** Handles messages of the type it is registered for; a missing field ends the handling. */
public interface MessageHandler {
    void handle(AdMessage adMessage) throws JSONException;
}
