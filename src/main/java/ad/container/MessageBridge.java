/*
 * Exposes four methods to JavaScript running in a WebView, and each acts only when the token the
 * page passes equals the host controller's token. Incoming message strings go to
 * AdController.handleMessages, one call can switch on reverse messaging, and pull_messages drains
 * the controller's pending JSON queue under its messageLock.
 */
package ad.container;

import android.webkit.JavascriptInterface;

import checks.Equality;
import json.JsonUtils;

public abstract class MessageBridge {
    /**
     * Shared controller whose token every bridge method checks, and whose queue, lock and flags
     * the methods read or change.
     */
    public final AdController host;

    public MessageBridge(AdController adController) {
        this.host = adController;
    }

    // Each call is only honoured when the page passes the controller's token.
    @JavascriptInterface
    public final void dispatch_messages(String str, String str2) {
        AdController adController = this.host;
        if (Equality.areEqual(str2, adController.token)) {
            AdController.handleMessages(adController, str);
        }
    }

    @JavascriptInterface
    public final void enable_reverse_messaging(String str) {
        AdController adController = this.host;
        if (Equality.areEqual(str, adController.token)) {
            // Nothing in this class clears the flag once it is set.
            adController.reverseMessaging = true;
        }
    }

    @JavascriptInterface
    public final String pull_messages(String str) {
        String str2;
        AdController adController = this.host;
        if (!Equality.areEqual(str, adController.token)) {
            // A token mismatch gets the same empty array a caller sees when nothing is queued.
            return "[]";
        }
        // Holding messageLock means no other holder of that lock can change the queue between the
        // read and the reset.
        synchronized (adController.messageLock) {
            str2 = "[]";
            if (adController.pendingMessages.length() > 0) {
                if (adController.getEnableMessages()) {
                    str2 = adController.pendingMessages.toString();
                }
                // Queued messages are cleared even when messaging is disabled.
                adController.pendingMessages = JsonUtils.newArray();
            }
        }
        return str2;
    }

    @JavascriptInterface
    public final void push_messages(String str, String str2) {
        AdController adController = this.host;
        if (Equality.areEqual(str2, adController.token)) {
            AdController.handleMessages(adController, str);
        }
    }
}
