/*
 * Holds a text sticker's settings. Changing a field shows nothing until update() pushes all three
 * to the view. The defaults are no text, centred and opaque black.
 */
package app.textedit

import android.text.Layout

/** What a text sticker shows: text, colour and alignment; update() applies it to the sticker. */
class TextState(private val view: TextStickerView) {
    @JvmField var text: String? = null
    @JvmField var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    var textColor: Int = 0xFF000000.toInt()

    fun update() = view.applyState(this)
}
