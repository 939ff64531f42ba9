/*
 * Lists sticker images in one of two row styles, picked by which constructor is used: a
 * CelebrityPreviewData listener gives mode 0 and a CreateCardHolder listener gives mode 1. The
 * listener is stored as a plain Object and cast back to the type matching the mode when rows are
 * created. Mode 0 rows expect Firebase StorageReference entries and draw them with rounded
 * corners. Mode 1 rows pass each entry to Glide unchanged and center-crop it. Both modes show
 * loading_img as a thumbnail while the real image loads.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.firebase.storage.StorageReference;

import app.adapter.holders.StickerClickListener;
import app.adapter.holders.StickerItemViewHolder;
import app.createcard.CreateCardHolder;
import app.greetings.ui.CelebrityPreviewData;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GifStickerAdapter extends RecyclerView.Adapter {

    public final List stickerslist;

    public final Context context;
    /**
     * Its runtime type matches mode, because each constructor sets both together.
     */
    public final Object listener;
    public final int mode;


    public GifStickerAdapter(List list, Activity context, CelebrityPreviewData listener) {
        this.mode = 0;
        this.stickerslist = list;
        this.context = context;
        this.listener = listener;
    }

    public GifStickerAdapter(List list, Context context, CreateCardHolder listener) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(list, "stickerslist");
        this.stickerslist = list;
        this.context = context;
        this.listener = listener;
    }

    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.stickerslist.size();
            default:
                return this.stickerslist.size();
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Boxed once, so the same resource id serves as the thumbnail model in either branch.
        Integer valueOf = Integer.valueOf(R.drawable.loading_img);
        switch (this.mode) {
            case 0:
                GifViewHolder gifHolder = (GifViewHolder) holder;
                Intrinsics.checkNotNullParameter(gifHolder, "holder");
                StorageReference sticker = (StorageReference) this.stickerslist.get(position);
                ImageView view = gifHolder.gifImageView;
                Intrinsics.checkNotNull(view);
                // Glide.with(view) ties the request to the lifecycle of the view's host, and
                // RoundedCorners(20) rounds the corners by 20 pixels.
                Glide.with(view).load(sticker).transform(new RoundedCorners(20)).thumbnail(Glide.with(view).load(valueOf)).into(view);
                return;
            default:
                StickerItemViewHolder stickerHolder = (StickerItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(stickerHolder, "holder");
                // Entries are not cast here, so mode 1 lists may hold any model Glide can load.
                Glide.with(this.context).load(this.stickerslist.get(position)).thumbnail(Glide.with(this.context).load(valueOf)).centerCrop().into(stickerHolder.imageView);
                return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In mode 1 the holder is created from the bare row, and its imageView is assigned
        // afterwards but before the holder is returned, so onBindViewHolder can rely on it.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_and_card_row_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new GifViewHolder(view, (CelebrityPreviewData) this.listener);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View stickerRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerrawitem, parent, false);
                Intrinsics.checkNotNullExpressionValue(stickerRow, "inflate(...)");

                CreateCardHolder onItemClickListener = (CreateCardHolder) this.listener;
                // Throws if the adapter was built with a null CreateCardHolder.
                Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

                StickerItemViewHolder stickerItemViewHolder = new StickerItemViewHolder(stickerRow);
                View findViewById = stickerRow.findViewById(R.id.stickerview);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                stickerItemViewHolder.imageView = (ImageView) findViewById;

                // The click handler receives the listener, the row view, this holder and a
                // trailing 0 argument.
                stickerRow.setOnClickListener(new StickerClickListener(onItemClickListener, stickerRow, stickerItemViewHolder, 0));
                return stickerItemViewHolder;
        }
    }
}
