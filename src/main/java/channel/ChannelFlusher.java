/*
 * Handles page events of an ad controller. handlePageFinished marks the page loaded before
 * flushing, so messages queued during loading go out once it is ready. flush does nothing while
 * reverseMessaging is off or nothing is queued. handleUrlLoading returns true only when it opened
 * the link itself.
 */
package channel;

import android.content.Intent;
import android.net.Uri;

import ad.container.AdController;
import ad.container.BridgeTask;
import ad.container.UiScheduler;
import json.JsonUtils;

/** Controller page events: a finished page pushes what queued meanwhile; loaded pages open web links outside. */
public final class ChannelFlusher {
    public final AdController controller;
    public final int kind;

    public ChannelFlusher(AdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public final void handlePageFinished() {
        controller.pageLoaded = true;
        flush();
    }

    public final void flush() {
        if (!controller.reverseMessaging) {
            return;
        }
        String queued;
        synchronized (controller.messageLock) {
            if (controller.pendingMessages.length() == 0) {
                return;
            }
            queued = controller.pendingMessages.toString();
            // Copying and replacing the array under one lock means a second flush finds it empty
            // and sends nothing again.
            controller.pendingMessages = JsonUtils.newArray();
        }
        UiScheduler.run(new BridgeTask(7, controller, queued));
    }

    public final Boolean handleUrlLoading(String url) {
        // Returns false and opens nothing before the page has loaded, and for null or non-http
        // links.
        if (!controller.pageLoaded || url == null || !url.startsWith("http")) {
            return false;
        }
        controller.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
