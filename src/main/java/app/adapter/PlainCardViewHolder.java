/*
 * Adapts a NavHostHolder binding into a RecyclerView row; its cardView must be a CardView, or
 * construction throws ClassCastException.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.appcompat.NavHostHolder;

public final class PlainCardViewHolder extends RecyclerView.ViewHolder{

    public final NavHostHolder binding;

    public PlainCardViewHolder(NavHostHolder binding) {
        super((CardView) binding.cardView);
        this.binding = binding;
    }

}
