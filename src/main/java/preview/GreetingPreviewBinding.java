/*
 * A plain holder of the greeting preview screen's views. The constructor fills it once and the
 * screen code reads it afterwards; the binding inflates nothing and finds no views itself.
 */
package preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_al_create_greeting_preview. */
public final class GreetingPreviewBinding {
    public final ConstraintLayout root;
    public final CardView actionCard;
    public final LinearLayout bottomAds;
    public final ImageView cardPreview;
    public final ConstraintLayout constLayout;
    public final CardView imagePreviewCardView;
    public final ImageView photo;
    public final TextView saveButton;
    public final TextView shareButton;
    public final int variant;

    /**
     * The arguments are taken by position, so callers must keep this exact order. There are two
     * ConstraintLayouts, two CardViews, two ImageViews and two TextViews, and a swapped pair of
     * the same type still compiles but binds the wrong views.
     */
    public GreetingPreviewBinding(ConstraintLayout root, CardView actionCard, LinearLayout bottomAds, ImageView cardPreview,
                                  ConstraintLayout constLayout, CardView imagePreviewCardView, View rootView, ImageView photo,
                                  TextView saveButton, TextView shareButton, int variant) {
        // Every field is final, so a new binding must be built whenever the views change.
        this.root = root;
        this.actionCard = actionCard;
        this.bottomAds = bottomAds;
        this.cardPreview = cardPreview;
        this.constLayout = constLayout;
        this.imagePreviewCardView = imagePreviewCardView;
        this.photo = photo;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.variant = variant;
    }
}
