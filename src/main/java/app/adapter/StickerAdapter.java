/*
 * Lists Firebase Storage sticker images in card rows and replaces every seventh position with a
 * native ad row. getItemViewType marks ad positions with viewType. onCreateViewHolder builds
 * either a StickerNativeAdViewHolder or a StickerViewHolder linked to this adapter.
 * onBindViewHolder either loads the sticker through Glide and attaches a click handler, or asks
 * AdManager for a native ad.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import dorbelor.birthdayframe.greetingswishes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.storage.StorageReference;

import app.greetings.ui.PendingFrameData;
import app.ui.AdManager;
import app.ui.bindings.ItemCategoryBinding;
import app.ui.bindings.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Sticker entries must be StorageReference objects, because binding casts each one.
     */
    public final List items;
    public final PendingFrameData listener;

    /**
     * The view-type code for ad rows; sticker rows use 0.
     */
    public final int viewType = 1;


    public StickerAdapter(FragmentActivity activity, List list, PendingFrameData listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.activity = activity;
        this.items = list;
        this.listener = listener;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Every seventh row is a native ad.
    @Override
    public int getItemViewType(int position) {
        // Position 6 gives 7 % 7 == 0, so indexes 6, 13, 20 and so on are ads, while position 0
        // gives 1 % 7 != 0 and is a sticker.
        return ((position + 1) % 7 == 0 && position + 1 != 1) ? viewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;
        // The viewType parameter shadows the field here, so this.viewType is needed to compare
        // against the ad code.
        if (viewType == this.viewType) {
             View item = inflater.inflate(R.layout.native_ad_container_row, parent, false);
            NativeAdBinding binding = NativeAdBinding.bind(item);
            viewHolder = new StickerNativeAdViewHolder(binding);
        } else {


             View inflate = inflater.inflate(R.layout.sticker_row, parent, false);
            // sticker_row must contain a view with this id, or creation throws below.
            int imageView = R.id.imageView;

            ImageView imageViewId = ViewBindings.findChildViewById(inflate, imageView);

            if (imageViewId != null) {
                // The inflated root must be a MaterialCardView, or the cast throws.
                ItemCategoryBinding binding = new ItemCategoryBinding((MaterialCardView) inflate, imageViewId, 1);
                viewHolder = new StickerViewHolder(this, binding);
            }
            else {
                String missingId = inflate.getResources().getResourceName(imageView);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof StickerViewHolder) {
            StickerViewHolder holder1 = (StickerViewHolder) holder;
            ImageView imageView = ((StickerViewHolder) holder).binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            // The list is read through the holder's adapter field, which onCreateViewHolder sets
            // to this adapter.
            StorageReference storageRef = (StorageReference) holder1.adapter.items.get(position);
            // centerCrop and dontAnimate change these options in place. The options are then set
            // as defaults on the request manager before the load.
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.dontAnimate();
            Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(storageRef).into(imageView);


            // The click handler captures the position at bind time with tag 7; QuotesAdapter uses
            // tag 5.
            RowClickListener clickListener = new RowClickListener(this, position, 7);
            ((StickerViewHolder) holder).binding.imageView.setOnClickListener(clickListener);


        } else if (holder instanceof StickerNativeAdViewHolder) {
            LinearLayout holder2 = ((StickerNativeAdViewHolder) holder).binding.nativeAdContainer;
            Intrinsics.checkNotNullExpressionValue(holder2, "nativeAdContainer");
            // This runs on every bind, so a recycled ad row is filled again.
            AdManager.showNativeAd(activity, holder2);
        }
    }


}
