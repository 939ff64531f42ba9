/*
 * Row holder for a RowItemBinding. The binding's root, cast to ConstraintLayout, is the item view,
 * so a root of any other type throws ClassCastException on construction.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.databinding.RowItemBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {

    public final RowItemBinding binding;

    public ConstraintHolder(RowItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
