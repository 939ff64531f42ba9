/*
 * imageView stays null until it is assigned, and StickerClickListener reads its drawable on every
 * tap, so the assignment must come before any click.
 */
package app.adapter.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A sticker row of GifStickerAdapter mode 1; the adapter sets imageView.
 */
public final class StickerItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public StickerItemViewHolder(View itemView) {
        super(itemView);
    }
}
