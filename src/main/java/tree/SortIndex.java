package tree;

/** The order a query keeps the children of a node in. */
public interface SortIndex {
}
