/*
 * An immutable tree node: every change returns a new node and leaves this one as it was. A node
 * with a value is a leaf; otherwise its children sit in a TreeMap sorted by NodeKey. A missing
 * child reads as EMPTY, so lookups and path walks never return null. The priority is itself a
 * TreeNode and is carried through by withChild and withPriority.
 */
package tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import database.NodePath;

/**
 * A node of a database tree: a leaf holding a value, or named children in key order; either may
 * carry a priority. A node with neither is empty.
 */
public final class TreeNode implements Iterable<NamedEntry> {
    /**
     * A shared empty node; because nodes never change, it can be returned for every missing child.
     */
    public static final TreeNode EMPTY = new TreeNode(null, new TreeMap<>(), null);

    private final Object value;
    private final TreeMap<NodeKey, TreeNode> children;
    private final TreeNode priority;

    private TreeNode(Object value, TreeMap<NodeKey, TreeNode> children, TreeNode priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    public static TreeNode leaf(Object value) {
        return new TreeNode(value, new TreeMap<>(), null);
    }

    public boolean isLeaf() {
        // Whether a node is a leaf depends only on its value; leaves are built with an empty child
        // map.
        return value != null;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public boolean hasChild(NodeKey key) {
        return children.containsKey(key);
    }

    public TreeNode getChild(NodeKey key) {
        TreeNode child = children.get(key);
        // A missing key gives EMPTY rather than null, so calls can be chained safely.
        return child != null ? child : EMPTY;
    }

    /** An empty child removes the key; a leaf given a child becomes a node with children. */
    public TreeNode withChild(NodeKey key, TreeNode child) {
        // Copies the map so this node stays unchanged. The value is dropped, so a leaf given a
        // child loses its value but keeps its priority.
        TreeMap<NodeKey, TreeNode> copy = new TreeMap<>(children);
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new TreeNode(null, copy, priority);
    }

    public TreeNode getAtPath(NodePath path) {
        TreeNode node = this;
        if (path != null) {
            // Once a step is missing, the walk stays on EMPTY, so the path a/b on a node without a
            // returns EMPTY; a null path returns this node.
            for (NodeKey key : path.keys) {
                node = node.getChild(key);
            }
        }
        return node;
    }

    public TreeNode withPriority(TreeNode newPriority) {
        // The children map is shared with this node rather than copied; no method here changes a
        // map after construction.
        return new TreeNode(value, children, newPriority);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public Iterator<NamedEntry> iterator() {
        // Entries come out in key order because they are read from the TreeMap, and a leaf yields
        // none.
        List<NamedEntry> entries = new ArrayList<>();
        for (Map.Entry<NodeKey, TreeNode> entry : children.entrySet()) {
            entries.add(new NamedEntry(entry.getKey(), entry.getValue()));
        }
        return entries.iterator();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TreeNode)) {
            return false;
        }
        TreeNode node = (TreeNode) other;
        // Equality is structural: the value, every child and the priority must all match.
        return Objects.equals(value, node.value) && children.equals(node.children) && Objects.equals(priority, node.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children, priority);
    }

    @Override
    public String toString() {
        // A leaf prints its value and any other node prints its child map, for example {a=1, b=2}.
        return isLeaf() ? String.valueOf(value) : children.toString();
    }
}
