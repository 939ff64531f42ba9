/*
 * Binds one text-colour row. colorView is a plain View rather than an image view and is found once
 * here. Taps go to a kind 7 MultiClickListener, which is given the listener and this holder.
 */
package app.adapter.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import app.adapter.MultiClickListener;
import app.ui.ItemSelectListener;

/**
 * A swatch row of ColorAdapter; a tap reports its position to the listener.
 */
public final class TextColorViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;

    public TextColorViewHolder(View itemView, ItemSelectListener listener) {
        super(itemView);
        this.colorView = itemView.findViewById(R.id.textcolorview);
        itemView.setOnClickListener(new MultiClickListener(7, listener, this));
    }
}
