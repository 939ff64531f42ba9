/*
 * Row holder for a MaterialCardBinding. The root, cast to MaterialCardView, is the item view, and
 * the binding stays reachable for the card's child views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.card.MaterialCardBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {

    public final MaterialCardBinding binding;

    public MaterialCardHolder(MaterialCardBinding materialCardBinding) {
        super((MaterialCardView) materialCardBinding.rootView);
        this.binding = materialCardBinding;
    }
}
