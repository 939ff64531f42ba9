/*
 * Fragment whose view is the root of the binding returned by NavHostHolder.inflate; it adds no
 * behavior beyond passing the lifecycle calls to Fragment.
 */
package dorbelor.birthdayframe.greetingswishes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.appcompat.NavHostHolder;
import kotlin.jvm.internal.Intrinsics;


public final class HappyBirthdaySubCatFragment extends Fragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) NavHostHolder.inflate(inflater, container).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");



        super.onViewCreated(view, bundle);

    }

}
