/*
 * An immutable key and child pair, produced when iterating a TreeNode.
 */
package tree;

/** A child of a tree node with its name. */
public final class NamedEntry {
    public final NodeKey key;
    public final TreeNode node;

    public NamedEntry(NodeKey key, TreeNode node) {
        this.key = key;
        this.node = node;
    }
}
