/*
 * Abstract AdController subclass whose only addition is getMessage, the message that created the
 * view.
 */
package ad.container;

import android.content.Context;

/** A module web view created by a message; once its page is loaded it answers that message. */
public abstract class BridgeSession extends AdController {
    public BridgeSession(Context context, int moduleId) {
        super(context, moduleId);
    }

    public abstract AdMessage getMessage();
}
