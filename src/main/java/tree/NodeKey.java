/*
 * A value type for child names; ordering, equality and hashing all use only the name.
 */
package tree;

/** The name of a child in a tree node; keys sort by name. */
public final class NodeKey implements Comparable<NodeKey> {
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(NodeKey other) {
        // Plain String order, so "B" sorts before "a" and "10" sorts before "9".
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeKey && ((NodeKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
