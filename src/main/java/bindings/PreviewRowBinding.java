/*
 * Holds the two views of one carousel page, the constraint layout root and its image, both set
 * once by the constructor.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of my_design_row (one page of the My designs carousel).
 */
public final class PreviewRowBinding {
    public final ConstraintLayout root;
    public final ImageView catImg;

    public PreviewRowBinding(int variant, ConstraintLayout root, ImageView catImg) {
        this.root = root;
        this.catImg = catImg;
    }
}
