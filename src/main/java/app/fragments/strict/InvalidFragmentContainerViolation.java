/*
 * A violation for adding a fragment to an unsuitable container. In the three-argument constructor,
 * i equal to 1 gives the "not a FragmentContainerView" message and any other value gives the
 * <fragment>-tag message. A null container is rejected only when i is 1, and the container is kept
 * in a mutable field.
 */
package app.fragments.strict;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public final class InvalidFragmentContainerViolation extends FragmentViolation {
    public ViewGroup container;

    public InvalidFragmentContainerViolation(Fragment fragment, String str) {
        super(fragment, str);
    }

    public InvalidFragmentContainerViolation(Fragment fragment, ViewGroup viewGroup, int i) {
        super(fragment, i != 1 ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup : "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
        if (i == 1) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
        }
        this.container = viewGroup;
    }
}
