/*
 * A text view driven by TextState: applyState copies the text and colour and turns the alignment
 * into a gravity. setSticker puts the image in as the view's background.
 */
package app.textedit

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextPaint
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A text placed on a card, with an optional sticker image behind it. */
class TextStickerView(context: Context) : AppCompatTextView(context) {
    val textPaint: TextPaint get() = paint

    fun setSticker(sticker: Drawable?) {
        background = sticker
    }

    fun applyState(state: TextState) {
        text = state.text
        setTextColor(state.textColor)
        // ALIGN_NORMAL maps to START and ALIGN_OPPOSITE to END. ALIGN_CENTER and anything else
        // centre the text on both axes.
        gravity = when (state.alignment) {
            Layout.Alignment.ALIGN_NORMAL -> Gravity.START
            Layout.Alignment.ALIGN_OPPOSITE -> Gravity.END
            else -> Gravity.CENTER
        }
        invalidate()
    }
}
