/*
 * The controller's web view, built from its create message. start makes it the session's
 * controller before loading the file named by filepath, so messages sent while the page loads
 * already queue on it. stop unregisters it and destroys it.
 */
package ad.container;

import android.content.Context;

import sdk.SdkState;

/** The controller web view: start loads the controller page and makes it the session's message sink. */
public final class ControllerWebView extends AdWebContainer {
    public final AdMessage createMessage;

    public ControllerWebView(Context context, int moduleId, AdMessage createMessage) {
        super(context, moduleId);
        this.createMessage = createMessage;
    }

    @Override
    public final AdMessage getMessage() {
        return createMessage;
    }

    public final void start() {
        SdkState.getSession().controller = this;
        loadUrl("file://" + createMessage.data.optString("filepath"));
    }

    public final void stop() {
        AdSession session = SdkState.getSession();
        // The session's controller is cleared only if it is still this view, so stopping an older
        // controller does not detach a newer one.
        if (session.controller == this) {
            session.controller = null;
        }
        destroy();
    }
}
