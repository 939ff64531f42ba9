/*
 * An abstract violation base that takes an int code along with the fragment and message; a null
 * fragment is rejected with an exception naming the parameter.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public abstract class FragmentStateViolation extends FragmentViolation {
    public FragmentStateViolation(int i, Fragment fragment, String str) {
        super(fragment, str);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
