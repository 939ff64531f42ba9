/*
 * A stateless singleton; the private constructor makes instance the only one.
 */
package tree;

/** The default order: by priority, then by key. */
public final class DefaultIndex implements SortIndex {
    public static final DefaultIndex instance = new DefaultIndex();

    private DefaultIndex() {
    }
}
