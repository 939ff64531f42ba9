/*
 * Holds a QuotesRowBinding for a RecyclerView row; the binding's root is the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.QuotesRowBinding;

public final class NativeAdHolder extends RecyclerView.ViewHolder {

    public final QuotesRowBinding binding;

    public NativeAdHolder(QuotesRowBinding quotesRowBinding) {
        super(quotesRowBinding.rootView);
        this.binding = quotesRowBinding;
    }
}
