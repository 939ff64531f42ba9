package app.adapter.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import app.adapter.MultiClickListener;
import app.ui.ItemSelectListener;

/**
 * A swatch row of ColorAdapter; a tap reports its position to the listener.
 */
public final class ColorLayoutViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ColorLayoutViewHolder(View itemView, ItemSelectListener listener) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.colorimgview);
        // The same listener class is built with kind 7, 8 or 9 for the three swatch holders, and
        // this row passes 8 along with the listener and this holder. The image view above is found
        // once here and kept for the adapter's binds.
        itemView.setOnClickListener(new MultiClickListener(8, listener, this));
    }
}
