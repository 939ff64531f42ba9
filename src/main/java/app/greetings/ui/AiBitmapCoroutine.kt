/*
 * Starts selfie segmentation of the fragment's original bitmap, reporting results through an
 * ImageSaveCallback.
 */
package app.greetings.ui

import app.segment.SelfieSegmenter
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings

suspend fun AiCreateGreetings.aiBitmapCoroutine() {
    // Does nothing when no original bitmap exists.
    val infoBitmap = originalBitmap ?: return
    val callback = ImageSaveCallback(photoDialog,this)
    SelfieSegmenter.segmentAsync(
        bitmap = infoBitmap,
        shouldAwait = false,
        callback = callback
    )
}
