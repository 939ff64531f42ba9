/*
 * Builds a TextView from the triple of text, optional colour and optional typeface, using black
 * when no colour is given. It sets a 28 sp text size and a new PanZoomTouchListener, then adds the
 * view to the card at wrap-content size, centred by gravity.
 */
package utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.PanZoomTouchListener

/** Puts the text (colour, font) on the card as a movable label; a blank text adds nothing. */
fun addTextToCard(card: ViewGroup, context: Context, style: Triple<String, Int?, Typeface?>) {
    if (style.first.isBlank()) return
    val label = TextView(context)
    label.text = style.first
    label.setTextColor(style.second ?: Color.BLACK)
    label.typeface = style.third
    label.textSize = 28f
    label.setOnTouchListener(PanZoomTouchListener())
    card.addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
}
