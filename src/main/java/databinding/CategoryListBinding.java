/*
 * Inflates the category list layout and binds its views in one step. inflate builds the view tree,
 * then the private constructor stores the ad slot, the shimmer placeholder and the recycler view
 * found in it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.NativeAdBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorbelor.birthdayframe.greetingswishes.R;

// View binding of category_list (a native ad, a shimmer placeholder and a list).
public final class CategoryListBinding {
    public final LinearLayout root;
    public final NativeAdBinding adContainer;
    public final ShimmerFrameLayout shimmerLay;
    public final RecyclerView recyclerView;

    private CategoryListBinding(LinearLayout root, NativeAdBinding adContainer, ShimmerFrameLayout shimmerLay, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.shimmerLay = shimmerLay;
        this.recyclerView = recyclerView;
    }

    public static CategoryListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the view detached; container still supplies layout parameters, and
        // the caller must add the view itself.
        View view = inflater.inflate(R.layout.category_list, container, false);
        // The cast requires the layout's root to be a LinearLayout. The ad slot is wrapped through
        // NativeAdBinding rather than stored as a plain view.
        return new CategoryListBinding((LinearLayout) view, NativeAdBinding.bind(view.findViewById(R.id.adContainer)),
                view.findViewById(R.id.shimmer_lay), view.findViewById(R.id.recyclerView));
    }
}
