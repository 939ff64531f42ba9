/*
 * Wraps an inflated QuotesRowBinding as a RecyclerView row, using the binding's root view as the
 * item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.QuotesRowBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final QuotesRowBinding binding;

    public AdViewHolder(QuotesRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
