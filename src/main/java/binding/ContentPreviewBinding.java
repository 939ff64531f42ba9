/*
 * Holds the views of the image preview screen: a scroll view root that contains a native ad slot,
 * a shimmer placeholder and the pager of images. The constructor sets each field once, and none of
 * them changes afterwards.
 */
package binding;

import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.bindings.NativeAdBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

// View binding of fragment_content_preview (the image preview pager).
public final class ContentPreviewBinding {
    public final ScrollView root;
    public final NativeAdBinding nativeAd;
    public final ShimmerFrameLayout shimmer;
    public final ViewPager2 viewPager;

    public ContentPreviewBinding(ScrollView root, NativeAdBinding nativeAd, ShimmerFrameLayout shimmer, ViewPager2 viewPager, int kind) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.shimmer = shimmer;
        this.viewPager = viewPager;
    }
}
