/*
 * A static list shared by all callers holds the held-back messages.
 */
package ad.container;

import java.util.ArrayList;
import java.util.List;

/** Messages held back until the launch response has been applied; flush sends them in order. */
public final class PendingQueue {
    public static final List<AdMessage> pending = new ArrayList<>();

    public static void flush() {
        List<AdMessage> messages;
        // The list is copied and cleared under its lock and the messages are sent outside it, so a
        // slow send never blocks other callers and a send that queues more cannot alter this loop.
        synchronized (pending) {
            messages = new ArrayList<>(pending);
            pending.clear();
        }
        for (AdMessage message : messages) {
            message.send();
        }
    }
}
