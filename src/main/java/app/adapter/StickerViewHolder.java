/*
 * Sticker row holder that keeps the owning StickerAdapter, whose item list binding reads, and the
 * binding whose card view serves as the row.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ItemCategoryBinding;

public final class StickerViewHolder extends RecyclerView.ViewHolder{
    public final StickerAdapter adapter;
    public final ItemCategoryBinding binding;

    public StickerViewHolder(StickerAdapter adapter, ItemCategoryBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
