/*
 * An immutable pairing of a node with its sort index and an optional sorted view of its children.
 */
package tree;

import java.util.List;

/** A node with the index its children are read in; children is the sorted view, when built. */
public final class IndexedTree {
    public final TreeNode node;
    public final SortIndex index;
    public final List<NamedEntry> children;

    public IndexedTree(TreeNode node, SortIndex index) {
        // Without a children list, children is null, meaning the sorted view has not been built
        // yet.
        this(node, index, null);
    }

    public IndexedTree(TreeNode node, SortIndex index, List<NamedEntry> children) {
        this.node = node;
        this.index = index;
        this.children = children;
    }

    public IndexedTree withChild(NodeKey key, TreeNode child) {
        // The result drops any sorted children view, which would no longer match the changed node;
        // the original tree is untouched.
        return new IndexedTree(node.withChild(key, child), index);
    }
}
