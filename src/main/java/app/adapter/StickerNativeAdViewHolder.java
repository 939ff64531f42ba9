/*
 * Row holder for StickerAdapter's native ad slots; it keeps the binding so onBindViewHolder can
 * reach the ad container.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.NativeAdBinding;

public final class StickerNativeAdViewHolder extends RecyclerView.ViewHolder {

    public final NativeAdBinding binding;
    public StickerNativeAdViewHolder(NativeAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
