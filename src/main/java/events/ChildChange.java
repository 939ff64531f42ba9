/*
 * Immutable record of one child event; every field is set once in the constructor.
 */
package events;

import tree.IndexedTree;
import tree.NodeKey;

/** A change to one child: kind 1 removed, 2 added, 4 changed (previous is the old child). */
public final class ChildChange {
    public final int kind;
    public final IndexedTree tree;
    public final NodeKey key;
    public final IndexedTree previous;

    public ChildChange(int kind, IndexedTree tree, NodeKey key, IndexedTree previous) {
        this.kind = kind;
        this.tree = tree;
        this.key = key;
        this.previous = previous;
    }

    @Override
    public String toString() {
        // Prints kind, key and the new tree's node; tree must be non-null or this throws.
        return kind + " " + key + "=" + tree.node;
    }
}
