/*
 * Wraps one tree of query data so an event can carry it as a single value.
 */
package binding;

import tree.IndexedTree;

/** A snapshot of query data handed along with an event. */
public final class QuerySnapshot {
    public final IndexedTree snapshot;

    public QuerySnapshot(IndexedTree snapshot) {
        this.snapshot = snapshot;
    }
}
