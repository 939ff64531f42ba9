/*
 * Holds the three views of one quote row exactly as they are passed in. The constructor does no
 * lookups, so the caller must supply the root, card and text views.
 */
package app.card;

import android.view.View;
import android.widget.TextView;

// View binding of qoutes_list_row_layout (a card with the quote text).
public final class MaterialCardBinding {
    public final View rootView;
    public final View cardView;
    public final TextView textView;

    public MaterialCardBinding(View rootView, View cardView, TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView = textView;
    }
}
