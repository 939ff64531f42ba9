/*
 * Wraps applyState in a Runnable so it can be posted to the view and run after layout.
 */
package app.runnable

import app.textedit.TextState
import app.textedit.TextStickerView

/** Applies a text state to its sticker once the sticker is laid out. */
class ApplyTextRunnable(private val view: TextStickerView, private val state: TextState) : Runnable {
    override fun run() = view.applyState(state)
}
