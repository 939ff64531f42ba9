/*
 * Wraps one inflated celebrity_row_layout row so that its card, its two text views and its image
 * view are looked up once and then read as plain fields. inflate hands the inflated view to the
 * private constructor, which casts it and finds each child.
 */
package dorbelor.birthdayframe.greetingswishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dorbelor.birthdayframe.greetingswishes.R;

/**
 * View binding of celebrity_row_layout (one celebrity in a month grid).
 */
public final class CelebrityRowLayoutBinding {
    public final MaterialCardView cardView;
    public final TextView quotesText;
    public final TextView dateofbirth;
    public final ImageView iv;

    private CelebrityRowLayoutBinding(View root) {
        // The cast needs the layout's root to be a MaterialCardView. With attach true, inflate
        // returns parent instead of the row.
        this.cardView = (MaterialCardView) root;
        this.quotesText = root.findViewById(R.id.quotes_text);
        this.dateofbirth = root.findViewById(R.id.dateofbirth);
        this.iv = root.findViewById(R.id.iv);
    }

    public static CelebrityRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CelebrityRowLayoutBinding(inflater.inflate(R.layout.celebrity_row_layout, parent, attach));
    }
}
