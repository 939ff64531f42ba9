/*
 * Holds the views of the saved-items screen: a native ad slot, the tab strip tl and the pager vp,
 * all under a constraint layout root. The constructor sets each field once.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.bindings.NativeAdBinding;

/**
 * View binding of savedmainfragment (the saved-items tabs).
 */
public final class SavedMainFragmentBinding {
    public final ConstraintLayout root;
    public final NativeAdBinding nativeAd;
    public final TabLayout tl;
    public final ViewPager2 vp;

    public SavedMainFragmentBinding(ConstraintLayout root, NativeAdBinding nativeAd, TabLayout tl, ViewPager2 vp, int variant) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.tl = tl;
        this.vp = vp;
    }
}
