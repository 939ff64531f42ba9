/*
 * Saves a bitmap by passing it, with the folder name and context, to CardImageBinder.storeBitmap,
 * and returns the file that call gives back.
 */
package ui

import android.content.Context
import android.graphics.Bitmap
import app.ui.CardImageBinder
import java.io.File

/** A folder of the saved collection (<external files>/Collection/<name>), read by the saved-items screen. */
class SaveFolder(private val context: Context, private val name: String) {
    fun save(bitmap: Bitmap): File? = CardImageBinder.storeBitmap(bitmap, name, context)
}
