/*
 * A state violation with code 0 for retain-instance access: i equal to 1 gives the "set" message,
 * any other value gives the "get" message, and a null fragment is rejected.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public final class RetainInstanceViolation extends FragmentStateViolation {
    public RetainInstanceViolation(Fragment fragment, int i) {
        super(0, fragment, i != 1 ? "Attempting to get retain instance for fragment " + fragment : "Attempting to set retain instance for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
