/*
 * Row holder for the native ad slots in QuotesAdapter; it keeps the binding so the ad container
 * can be filled on bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.NativeAdBinding;

public final class QuoteNativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding binding;

    public QuoteNativeAdViewHolder(NativeAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
