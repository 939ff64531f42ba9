/*
 * Binds the quote preview views from an already inflated root. bind passes the view to the private
 * constructor, which looks up the ad slot, the copy and share text views, the shimmer placeholder
 * and the pager by id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.bindings.NativeAdBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorbelor.birthdayframe.greetingswishes.R;

// View binding of fragment_quotes_preview (the quote pager with copy and share).
public final class FragmentQuotesPreviewBinding {
    public final View root;
    public final NativeAdBinding adContainer;
    public final TextView copy;
    public final TextView shareText;
    public final ShimmerFrameLayout shimmerLay;
    public final ViewPager2 vp;

    private FragmentQuotesPreviewBinding(View root) {
        this.root = root;
        // The ad slot is stored as a NativeAdBinding built from the found view, not as the view
        // itself.
        this.adContainer = NativeAdBinding.bind(root.findViewById(R.id.adContainer));
        this.copy = root.findViewById(R.id.copy);
        this.shareText = root.findViewById(R.id.shareText);
        this.shimmerLay = root.findViewById(R.id.shimmer_lay);
        this.vp = root.findViewById(R.id.vp);
    }

    public static FragmentQuotesPreviewBinding bind(View view) {
        return new FragmentQuotesPreviewBinding(view);
    }
}
