/*
 * Row holder for a QuotesRowBinding: the binding's root view becomes the item view, and the
 * binding stays reachable for the row's child views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.QuotesRowBinding;

public final class AdContainerHolder extends RecyclerView.ViewHolder {

    public final QuotesRowBinding binding;

    public AdContainerHolder(QuotesRowBinding quotesRowBinding) {
        super(quotesRowBinding.rootView);
        this.binding = quotesRowBinding;
    }
}
