/*
 * Supplies RecyclerView rows inflated from image_row_daily_wishes, each wrapped in a
 * ContentPreviewBinding held by an ImageRowHolder. The row count is the size of items.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.bindings.ContentPreviewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRowAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; the adapter reports one row per entry.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Built from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter((ImageRowHolder) viewHolder, "holder");
        Intrinsics.throwUninitializedPropertyAccessException("mCaller");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate = layoutInflater.inflate(R.layout.image_row_daily_wishes, viewGroup, false);
        // Tracks the view whose lookup failed, for the error message
        int missingId = R.id.card;
        // Views are checked in the order card, iv, tv. The first missing one is named in the
        // NullPointerException, so a layout without iv fails with the resource name of R.id.iv.
        MaterialCardView materialCardView = ViewBindings.findChildViewById(viewInflate, R.id.card);
        if (materialCardView != null) {
            missingId = R.id.iv;
            ImageView imageView = ViewBindings.findChildViewById(viewInflate, R.id.iv);
            if (imageView != null) {
                missingId = R.id.tv;
                TextView textView = ViewBindings.findChildViewById(viewInflate, R.id.tv);
                if (textView != null) {
                    // The inflated root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new ImageRowHolder(new ContentPreviewBinding((RelativeLayout) viewInflate, materialCardView, imageView, textView, 11));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
