/*
 * An ImageView subclass that hands all of its touch handling to one PanZoomTouchListener, set at
 * construction.
 */
package app.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** A picture added to a card; it moves and scales with the user's fingers. */
class CardImageView(context: Context) : AppCompatImageView(context) {
    init {
        setOnTouchListener(PanZoomTouchListener())
    }
}
