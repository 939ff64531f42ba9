/*
 * Constructing this registers two message handlers. Each hands BridgeTask a task number, 10 for
 * create and 11 for destroy, together with this holder and the incoming message.
 */
package ad.container;

import android.os.Handler;
import android.os.Looper;

import registry.AdSessionRegistry;
import sdk.SdkState;

/** Registers the container messages; each runs as a BridgeTask on the main thread. */
public final class ServiceHolder {
    public final AdSessionRegistry registry;

    public ServiceHolder(AdSessionRegistry registry) {
        this.registry = registry;
        register("AdContainer.create", 10);
        register("AdContainer.destroy", 11);
    }

    private void register(String type, final int task) {
        SdkState.registerHandler(type, new MessageHandler() {
            @Override
            public void handle(AdMessage adMessage) {
                // UiScheduler runs the task at once when already on the main thread, and posts it
                // there from any other thread.
                UiScheduler.run(new BridgeTask(task, ServiceHolder.this, adMessage));
            }
        });
    }
}
