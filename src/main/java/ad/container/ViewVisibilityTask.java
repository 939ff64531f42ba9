/*
 * Polls a container's visibility on the main thread and messages its module only when the
 * visibility changes.
 */
package ad.container;

import json.JsonUtils;

/** Reports the container's visibility to its module, then checks again every 200 ms while attached. */
public final class ViewVisibilityTask implements Runnable {
    public final int kind;
    public final AdContainer container;
    public final boolean advanced;
    private Boolean lastShown;

    public ViewVisibilityTask(int kind, AdContainer container, boolean advanced) {
        this.kind = kind;
        this.container = container;
        this.advanced = advanced;
    }

    @Override
    public final void run() {
        boolean shown = container.isShown();
        // lastShown starts null, so the first run always reports; later runs report only on a
        // change. For example, shown, shown, hidden sends two messages.
        if (lastShown == null || lastShown != shown) {
            lastShown = shown;
            JsonStore data = new JsonStore();
            JsonUtils.putString(data, "ad_session_id", container.adSessionId);
            JsonUtils.putBoolean(data, "visible", shown);
            new AdMessage(container.moduleId, data, "AdContainer.on_viewability_change").send();
        }
        // Once the container is detached from its window, the task is not posted again and polling
        // ends.
        if (container.isAttachedToWindow() || lastShown == null) {
            UiScheduler.runDelayed(this, 200L);
        }
    }
}
