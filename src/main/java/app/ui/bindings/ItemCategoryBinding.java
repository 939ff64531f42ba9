/*
 * Keeps a category item's material card and the image view inside it as final fields for direct
 * access.
 */
package app.ui.bindings;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryBinding {
    public final MaterialCardView cardView;

    public final ImageView imageView;

    public ItemCategoryBinding(MaterialCardView materialCardView, ImageView imageView, int kind) {
        this.cardView = materialCardView;
        this.imageView = imageView;
    }

}
