/*
 * Pairs a material card with its inner linear layout so a list item can reach both views through
 * final fields.
 */
package app.ui.bindings;

import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding {

    public final MaterialCardView cardView;

    public final LinearLayout contentLayout;

    public ItemCardBinding(MaterialCardView materialCardView, LinearLayout linearLayout) {
        this.cardView = materialCardView;
        this.contentLayout = linearLayout;
    }
}
