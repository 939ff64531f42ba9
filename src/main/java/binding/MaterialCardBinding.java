package binding;

import tree.IndexedTree;

/** A snapshot of query data handed along with an event. */
public final class MaterialCardBinding {
    public final IndexedTree snapshot;

    public MaterialCardBinding(IndexedTree snapshot) {
        this.snapshot = snapshot;
    }
}
