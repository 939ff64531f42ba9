/*
 * Feeds a RecyclerView with Firebase Storage images loaded by Glide, and puts a native-ad row
 * after every six images. Row count, view type and index math must agree: getItemViewType marks
 * positions 6, 13, 20 and so on as ads, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then either fills an ad container through AdManager or loads the image at
 * position - position / 7. Image clicks go to RowClickListener with action 2 and the image index;
 * that branch reads gifListHolder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.greetings.ui.GifListHolder;
import app.ui.AdManager;
import app.ui.bindings.GifRowBinding;
import app.ui.bindings.NativeAdBinding;

import dorbelor.birthdayframe.greetingswishes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.StorageReference;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


// Shows GIF images; every seventh row (except the first) is a native ad row.
public final class GifGridAdapter extends RecyclerView.Adapter {

    /**
     * The images as StorageReference entries; onBindViewHolder casts each one. Rows index it only
     * after the preceding ad rows are subtracted.
     */
    public final List items;

    /**
     * Read by RowClickListener action 2; when it is null, image clicks do nothing.
     */
    public final GifListHolder gifListHolder;
    /**
     * Passed to AdManager.showNativeAd for every ad row.
     */
    public final Activity activity;

    public GifGridAdapter(FragmentActivity activity, List items, GifListHolder gifListHolder) {
        this.activity = activity;
        this.items = items;
        this.gifListHolder = gifListHolder;
    }

    /**
     * Example: 8 images give (8 - 1) / 6 + 8 = 9 rows, with the ad at row 6. An empty list gives 0
     * rows, since -1 / 6 truncates to 0 in Java.
     */
    @Override
    public final int getItemCount() {
        // One extra ad row for every six images
        return (this.items.size() - 1) / 6 + this.items.size();
    }

    /**
     * Returns 1 (ad) for positions 6, 13, 20 and so on, and 0 (image) otherwise. The layouts in
     * onCreateViewHolder and the holder casts in onBindViewHolder depend on these two values.
     */
    @Override
    public final int getItemViewType(int position) {
        return ((position + 1) % 7 != 0 || position + 1 == 1) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }
            QuoteNativeAdViewHolder holder = (QuoteNativeAdViewHolder) viewHolder;
            NativeAdBinding nativeAdBinding = holder.binding;
            // A recycled ad holder may still hold an earlier ad, so its container is emptied
            // before a new one is requested. It stays hidden during the call and is made visible
            // right after it returns.
            nativeAdBinding.nativeAdContainer.removeAllViews();
            LinearLayout linearLayout = nativeAdBinding.nativeAdContainer;
            linearLayout.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "nativeAdContainer");
            AdManager.showNativeAd(this.activity, linearLayout);
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        ConstraintRowViewHolder holder2 = (ConstraintRowViewHolder) viewHolder;
        // Skip the ad rows placed before this position
        int itemIndex = position - (position / 7);
        GifRowBinding gifRowBinding = holder2.binding;
        ImageView imageView = (ImageView) gifRowBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "gifImgView");
        // Example: position 7 gives 7 - 7 / 7 = 6, the image that follows the ad at position 6;
        // position 14 gives 12.
        StorageReference imageRef = (StorageReference) holder2.adapter.items.get(itemIndex);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.dontAnimate();
        // Uses center-crop with no animation. The click listener gets itemIndex rather than
        // position, so RowClickListener can index the image list directly.
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(imageRef).into(imageView);
        ((ImageView) gifRowBinding.imageView).setOnClickListener(new RowClickListener(this, itemIndex, 2));
    }

    /**
     * View type 1 inflates native_ad_container_row; any other value inflates recycler_gif_img_row
     * with a CardView root. A missing gifImgView throws NullPointerException naming its resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        if (viewType != 1) {
            View viewInflate = layoutInflaterFrom.inflate(R.layout.recycler_gif_img_row, viewGroup, false);
            ImageView imageView = ViewBindings.findChildViewById(viewInflate, R.id.gifImgView);
            if (imageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.gifImgView)));
            }
            return new ConstraintRowViewHolder(this, new GifRowBinding(2, (CardView) viewInflate, imageView));
        }
        NativeAdBinding nativeAdBinding = NativeAdBinding.bind(layoutInflaterFrom.inflate(R.layout.native_ad_container_row, viewGroup, false));
        return new QuoteNativeAdViewHolder(nativeAdBinding);
    }
}
