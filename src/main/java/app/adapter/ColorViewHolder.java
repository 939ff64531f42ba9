/*
 * Caches the color cell's ImageView and routes taps on the whole row to the shared
 * ItemSelectListener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import app.ui.ItemSelectListener;
import kotlin.jvm.internal.Intrinsics;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultType = 0;

    public final ImageView colorImageView;

    public ColorViewHolder(View itemView, ItemSelectListener onItemClickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        // The inflated layout must contain colorimgview; a missing id makes findViewById return
        // null and the check throws.
        View findViewById = itemView.findViewById(R.id.colorimgview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.colorImageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.rowcardview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        CardView rowCardView = (CardView) findViewById2;
        // Taps on the whole row go to a MultiClickListener built with tag 1, the listener and this
        // holder. GifViewHolder builds the same class with tag 0.
        itemView.setOnClickListener(new MultiClickListener(1, onItemClickListener, this));
    }
}
