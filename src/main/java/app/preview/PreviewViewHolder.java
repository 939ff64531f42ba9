/*
 * Keeps one preview row's binding so ImageAdapter can reach its image view; the binding's
 * ConstraintLayout root becomes the item view.
 */
package app.preview;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.PreviewRowBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public final PreviewRowBinding binding;

    public PreviewViewHolder(PreviewRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
