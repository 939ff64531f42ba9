package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.GifRowBinding;

/**
 * Keeps the owning adapter and the row binding. The binding root must be a ConstraintLayout, or
 * construction throws.
 */
public final class ConstraintRowViewHolder extends RecyclerView.ViewHolder {
    public final RowAdapter adapter;
    public final GifRowBinding binding;

    public ConstraintRowViewHolder(RowAdapter adapter, GifRowBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
