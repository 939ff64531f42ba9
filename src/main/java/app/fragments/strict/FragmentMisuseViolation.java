/*
 * A violation built from a fragment and a message, adding no fields or checks beyond
 * FragmentViolation.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;

public final class FragmentMisuseViolation extends FragmentViolation {
    public FragmentMisuseViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
