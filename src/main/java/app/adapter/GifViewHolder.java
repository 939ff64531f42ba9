/*
 * Caches the GIF row's image view and sends taps on the whole row through a MultiClickListener
 * built with tag 0, this holder and the preview listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dorbelor.birthdayframe.greetingswishes.R;

import app.greetings.ui.CelebrityPreviewData;
import kotlin.jvm.internal.Intrinsics;

public final class GifViewHolder extends RecyclerView.ViewHolder {

    public final ImageView gifImageView;

    public GifViewHolder(View itemView, CelebrityPreviewData onitemclicklistenerGif) {
        super(itemView);
        // A null listener throws here, before any view lookup.
        Intrinsics.checkNotNullParameter(onitemclicklistenerGif, "onitemclicklistenerGif");
        // The row layout must contain gifImgView, or the check below throws.
        View findViewById = this.itemView.findViewById(R.id.gifImgView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.gifImageView = (ImageView) findViewById;
        this.itemView.setOnClickListener(new MultiClickListener(0, onitemclicklistenerGif, this));
    }
}
