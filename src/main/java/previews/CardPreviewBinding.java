/*
 * Holds the invitation preview's views, each set once in the constructor. Only the root is
 * private, and callers reach it through getRoot.
 */
package previews;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_card_preview (the invitation card preview).
 */
public final class CardPreviewBinding {
    private final ConstraintLayout root;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final ImageView ivSavedBusinessImg;
    public final ImageView ivSavedImg;
    public final LinearLayout llAd;
    public final TextView tvDownload;
    public final TextView tvShare;
    public final TextView tvWhatsapp;

    /**
     * The arguments are taken by position. card1 and card2 share a type, as do ivSavedBusinessImg
     * and ivSavedImg, and tvDownload, tvShare and tvWhatsapp are all TextViews. A swapped argument
     * among these compiles without error but wires the wrong view.
     */
    public CardPreviewBinding(ConstraintLayout root, MaterialCardView card1, MaterialCardView card2, ImageView ivSavedBusinessImg,
                              ImageView ivSavedImg, LinearLayout llAd, TextView tvDownload, TextView tvShare, TextView tvWhatsapp, int variant) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.ivSavedBusinessImg = ivSavedBusinessImg;
        this.ivSavedImg = ivSavedImg;
        this.llAd = llAd;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
        this.tvWhatsapp = tvWhatsapp;
    }

    /**
     * The root is the view a host returns when it shows this layout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
