/*
 * A violation built from a fragment and a message, with no state of its own beyond the base class.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;

public final class FragmentWrongParentViolation extends FragmentViolation {
    public FragmentWrongParentViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
