package filter;

/** Where a filter may read complete children it does not hold. */
public interface ChildSource {
}
