/*
 * Holds the views of one screen layout as final public fields: a root ConstraintLayout, a
 * LinearLayout, a message text, three action texts and a ViewPager2. The constructor only stores
 * the references it is given and checks none of them. getRoot returns the stored root unchanged.
 */
package widgets;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_my_design (the My designs screen).
 */
public final class FragmentMyDesignBinding {
    public final ConstraintLayout root;
    public final LinearLayout llAdSaved;
    public final MaterialTextView msg;
    public final TextView tvDelete;
    public final TextView tvShare;
    public final TextView tvWhatsapp;
    public final ViewPager2 vpMyDesign;

    public FragmentMyDesignBinding(ConstraintLayout root, LinearLayout llAdSaved, MaterialTextView msg, TextView tvDelete, TextView tvShare, TextView tvWhatsapp, ViewPager2 vpMyDesign) {
        this.root = root;
        this.llAdSaved = llAdSaved;
        this.msg = msg;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.tvWhatsapp = tvWhatsapp;
        this.vpMyDesign = vpMyDesign;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
