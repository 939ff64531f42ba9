/*
 * Arrays.asList wraps the given keys as a fixed-size list backed by the varargs array, so the path
 * cannot grow or shrink.
 */
package database;

import java.util.Arrays;
import java.util.List;

import tree.NodeKey;

/** A path of child names from a node down. */
public final class NodePath {
    public final List<NodeKey> keys;

    public NodePath(NodeKey... keys) {
        this.keys = Arrays.asList(keys);
    }
}
