/*
 * Holds a CelebrityRowLayoutBinding as a RecyclerView row whose item view is the binding's card
 * view, cast to MaterialCardView.
 */
package app.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import dorbelor.birthdayframe.greetingswishes.databinding.CelebrityRowLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CardRowViewHolder extends RecyclerView.ViewHolder {
    public final CelebrityRowLayoutBinding binding;

    public CardRowViewHolder(CelebrityRowLayoutBinding binding, Activity activity) {
        super((MaterialCardView) binding.cardView);
        // The activity is only checked for null and is not kept, so a null activity throws here.
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.binding = binding;
    }


}
