/*
 * Inflates a quote category row whose root is a card. It then finds the row's image, name text and
 * main linear layout and keeps them in final fields.
 */
package app.ui.bindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;

public final class QuotesRowBinding {
    public final CardView rootView;
    public final ImageView catIv;
    public final TextView catName;

    public final LinearLayout main;

    public QuotesRowBinding(CardView cardView, ImageView imageView, TextView textView, LinearLayout linearLayout, int kind) {
        this.rootView = cardView;
        this.catIv = imageView;
        this.catName = textView;
        this.main = linearLayout;
    }

    /**
     * Inflates with attachToRoot set to false, so the parent only supplies layout parameters and
     * the caller decides when the row is added.
     */
    public static QuotesRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.quotes_row, viewGroup, false);
        // i holds the ID being looked up at each step, so the exception names exactly the view
        // that was missing. For example, if catIv and catName are found but main_lay is not, the
        // message names main_lay.
        int i = R.id.catIv;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.catIv);
        if (imageView != null) {
            i = R.id.catName;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.catName);
            if (textView != null) {
                i = R.id.main_lay;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.main_lay);
                if (linearLayout != null) {
                    // The inflated root must be a CardView, or this cast throws
                    // ClassCastException.
                    return new QuotesRowBinding((CardView) inflate, imageView, textView, linearLayout, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
