package app.fragments.strict;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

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

    /**
     * Logs the violation with its fragment, unless fragmentMap allows its kind for the fragment's
     * class. Returns whether it was reported.
     */
    public final boolean report(FragmentViolation violation) {
        Set allowed = (Set) this.fragmentMap.get(violation.fragment.getClass().getName());
        if (allowed != null && allowed.contains(violation.getClass())) {
            return false;
        }
        Log.d("FragmentStrictMode", "Policy violation in " + violation.fragment.getClass().getName(), violation);
        return true;
    }

    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
}
