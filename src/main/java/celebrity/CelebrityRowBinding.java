/*
 * Holds the views of the celebrity card preview, all inside a scroll view root: the native ad slot
 * adContainer, the shimmer placeholder shimmerLay and the card pager vp. The constructor sets each
 * field once.
 */
package celebrity;

import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.bindings.NativeAdBinding;

/**
 * View binding of fragment_celebrity_card_preview (the celebrity card pager).
 */
public final class CelebrityRowBinding {
    public final ScrollView root;
    public final NativeAdBinding adContainer;
    public final ShimmerFrameLayout shimmerLay;
    public final ViewPager2 vp;

    public CelebrityRowBinding(ScrollView root, NativeAdBinding adContainer, ShimmerFrameLayout shimmerLay, ViewPager2 vp, int variant) {
        this.root = root;
        this.adContainer = adContainer;
        this.shimmerLay = shimmerLay;
        this.vp = vp;
    }
}
