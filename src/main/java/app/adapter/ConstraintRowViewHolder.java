package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.GifRowBinding;

/**
 * Keeps the owning adapter and the row binding. The binding root must be a CardView, or
 * construction throws.
 */
public final class ConstraintRowViewHolder extends RecyclerView.ViewHolder {
    public final GifGridAdapter adapter;
    public final GifRowBinding binding;

    public ConstraintRowViewHolder(GifGridAdapter adapter, GifRowBinding binding) {
        super((CardView) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
