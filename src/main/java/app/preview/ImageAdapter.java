/*
 * Shows each string in imageUrls as one image row. onCreateViewHolder inflates the row layout,
 * checks that it has the cat_img view, and wraps both in a PreviewRowBinding held by a
 * PreviewViewHolder. onBindViewHolder then has Glide load the string at that position into the
 * holder's image.
 */
package app.preview;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import bindings.PreviewRowBinding;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned before the RecyclerView asks for rows; getItemCount and onBindViewHolder
     * both read it.
     */
    public ArrayList imageUrls;

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PreviewViewHolder instances.
        final PreviewViewHolder previewHolder = (PreviewViewHolder) holder;

        Intrinsics.checkNotNullParameter(previewHolder, "holder");

        final Context context = previewHolder.itemView.getContext();

        String item = (String) imageUrls.get(position);

        // The load is asynchronous. When a recycled holder is bound again, Glide replaces the
        // earlier request on the same view.
        Glide
                .with(context)
                .load(item)
                .into((ImageView) previewHolder.binding.catImg);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        final View view = layoutInflater.inflate(R.layout.my_design_row, parent, false);

        int catImgId = R.id.cat_img;
        final ImageView catImg = (ImageView) ViewBindings.findChildViewById(view, catImgId);

        // Fails fast with the resource name of the missing id rather than binding a row without
        // its image.
        if (catImg == null) {
            String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(catImgId));
            throw new NullPointerException(msg);
        } else {
            // This assumes the layout's root view is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            final ConstraintLayout root = (ConstraintLayout) view;

            final PreviewRowBinding binding = new PreviewRowBinding(29, root, catImg);

            return new PreviewViewHolder(binding);
        }
    }
}
