/*
 * Finds the three views of fragment_invitation_view_all once and keeps the inflated root private
 * behind getRoot. inflate passes the inflated view to the private constructor; with attach true,
 * inflate returns parent, so the lookups then search the whole parent.
 */
package dorbelor.birthdayframe.greetingswishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

/**
 * Views of fragment_invitation_view_all.
 */
public final class FragmentInvitationViewAllBinding {
    private final View root;
    public final LinearLayout adAdvertiser;
    public final ProgressBar prg;
    public final RecyclerView rvInvitationViewAll;

    private FragmentInvitationViewAllBinding(View root) {
        this.root = root;
        this.adAdvertiser = root.findViewById(R.id.adAdvertiser);
        this.prg = root.findViewById(R.id.prg);
        // InvitationSubCategoryFragment sets an adapter on this list and hides prg straight away.
        this.rvInvitationViewAll = root.findViewById(R.id.rv_invitation_view_all);
    }

    public static FragmentInvitationViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentInvitationViewAllBinding(inflater.inflate(R.layout.fragment_invitation_view_all, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
