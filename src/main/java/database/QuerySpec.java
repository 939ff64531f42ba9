/*
 * Identifies a query by its path alone, which is fixed at construction.
 */
package database;

/** The query an event belongs to: its path. */
public final class QuerySpec {
    public final NodePath path;

    public QuerySpec(NodePath path) {
        this.path = path;
    }
}
