package app.fragments.strict;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlincollections.EmptySet;

public final class FragmentRegistry {

    public final Set fragmentSet;

    public final LinkedHashMap fragmentMap;

    public FragmentRegistry() {

        // Starts with the shared empty set and an empty map that keeps insertion order; INSTANCE
        // is the shared default.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.fragmentSet = emptySet;
        this.fragmentMap = new LinkedHashMap();
    }

    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
}
