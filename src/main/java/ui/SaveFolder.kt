package ui

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** A folder of the saved collection: <external files>/Collection/<name>, read by the saved-items screen. */
class SaveFolder(private val context: Context, private val name: String) {
    fun save(bitmap: Bitmap): File {
        val dir = File(context.getExternalFilesDir(null), "Collection/$name")
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
