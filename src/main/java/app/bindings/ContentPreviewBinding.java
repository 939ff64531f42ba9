/*
 * Bundles the views of one row so an adapter can set its image and text without lookups. The
 * constructor only stores the views it is given and finds nothing itself; getRoot returns the
 * row's top view.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

// View binding of image_row_daily_wishes (card, image, text), used by ImageRowAdapter.
public final class ContentPreviewBinding {
    public final RelativeLayout root;
    public final MaterialCardView card;
    public final ImageView iv;
    public final TextView tv;

    public ContentPreviewBinding(RelativeLayout root, MaterialCardView card, ImageView iv, TextView tv, int kind) {
        this.root = root;
        this.card = card;
        this.iv = iv;
        this.tv = tv;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
