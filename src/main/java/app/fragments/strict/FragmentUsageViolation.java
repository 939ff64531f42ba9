/*
 * A concrete state violation that passes its code, fragment and message straight to
 * FragmentStateViolation.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;

public final class FragmentUsageViolation extends FragmentStateViolation {
    public FragmentUsageViolation(int i, Fragment fragment, String str) {
        super(i, fragment, str);
    }
}
