/*
 * A state violation with code 1 for target access: i equal to 1 gives the "target fragment"
 * message, any other value gives the "target request code" message, and a null fragment is
 * rejected.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public final class TargetFragmentViolation extends FragmentStateViolation {
    public TargetFragmentViolation(Fragment fragment, int i) {
        super(1, fragment, i != 1 ? "Attempting to get target request code from fragment " + fragment : "Attempting to get target fragment from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
