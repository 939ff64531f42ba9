/*
 * Collects events in arrival order until a listener can take them.
 */
package ad.container;

import java.util.ArrayList;
import java.util.List;

/** Events waiting for a listener. */
public final class PendingEventQueue {
    public final List<PendingEvent> pendingEvents = new ArrayList<>();
}
