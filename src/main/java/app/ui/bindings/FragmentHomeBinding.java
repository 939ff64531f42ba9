/*
 * Gives a home screen direct access to its views through final fields: a constraint root, title
 * and subtitle text, a linear container, an inner content layout, two material cards, an icon, a
 * search field, a list, and text views for header, time, date and count.
 */
package app.ui.bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final LinearLayout container;

    public final TextView subtitleText;

    public final ConstraintLayout contentLayout;

    public final MaterialCardView cardView;

    public final TextView labelText;

    public final ImageView iconImage;

    public final EditText searchInput;

    public final MaterialCardView featuredCard;

    public final TextView headerText;

    public final RecyclerView recyclerView;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * Each argument goes to the field of the same name. Many parameters share the type TextView,
     * so swapping two at a call site would still compile but bind the wrong view.
     */
    public FragmentHomeBinding(ConstraintLayout rootLayout, TextView titleText, LinearLayout container, TextView subtitleText, ConstraintLayout contentLayout, MaterialCardView cardView, TextView labelText, ImageView iconImage, EditText searchInput, MaterialCardView featuredCard, TextView headerText, RecyclerView recyclerView, TextView timeText, TextView dateText, TextView countText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.searchInput = searchInput;
        this.featuredCard = featuredCard;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.timeText = timeText;
        this.dateText = dateText;
        this.countText = countText;
    }
}
