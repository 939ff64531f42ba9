/*
 * The root unchecked exception for these fragment violations; it rejects a null fragment and keeps
 * the fragment so that reporting can name its class.
 */
package app.fragments.strict;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String str) {

        super(str);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
