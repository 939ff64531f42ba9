/*
 * Records each change passed to accept in an ordered list, keeping duplicates and applying no
 * locking.
 */
package channels;

import java.util.ArrayList;
import java.util.List;

import events.ChildChange;

/** Collects the child changes a filter reports, in order. */
public final class ChannelFlusher {
    public final List<ChildChange> changes = new ArrayList<>();

    public void accept(ChildChange change) {
        changes.add(change);
    }
}
