/*
 * Each update call takes the old indexed snapshot and returns the new one, reporting child changes
 * to the flusher; updateChild may read missing children from the ChildSource, and getIndex gives
 * the ordering the snapshots use.
 */
package filter;

import channels.ChannelFlusher;
import database.NodePath;
import tree.IndexedTree;
import tree.NodeKey;
import tree.SortIndex;
import tree.TreeNode;

/** Applies updates to a query's snapshot and reports the child changes. */
public interface ChildFilter {
    IndexedTree updateChildren(IndexedTree oldSnap, IndexedTree newSnap, ChannelFlusher flusher);

    IndexedTree updateChild(IndexedTree oldSnap, NodeKey childKey, TreeNode newChild, NodePath optChildChange, ChildSource accumulator, ChannelFlusher flusher);

    IndexedTree updateFull(IndexedTree oldSnap, TreeNode newSnap);

    SortIndex getIndex();

    ChildFilter getSelf();

    boolean isDone();
}
