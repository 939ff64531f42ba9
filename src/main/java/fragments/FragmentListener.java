package fragments;

/** Marks a node of the fragment tree that describes its fragment in toString. */
public interface FragmentListener {
}
