/*
 * Builds the editor's option lists once per ViewModel: a 14-colour palette, six two-stop gradients
 * and nine fonts are filled at construction, while the init block starts Firebase Storage fetches
 * that later fill stickers and quotes. Every list is exposed as LiveData for the editor's sheets
 * to observe.
 */
package dorbelor.birthdayframe.greetingswishes.ui.createCard

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.createcard.QuotesModel
import app.createcard.StickerStatusModel
import com.google.firebase.storage.FirebaseStorage
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.ColorModel
import dorbelor.birthdayframe.greetingswishes.model.FontsModel
import dorbelor.birthdayframe.greetingswishes.model.GradientModel
import org.json.JSONArray

/** The create-card editor's option lists: colours, gradients and fonts are fixed, stickers and quotes come from the bucket. */
class CreateCardViewModel : ViewModel() {
    private val palette = listOf("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
        "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#607D8B")

    /** Entry 0 stands for the custom colour picker. */
    val colorList = MutableLiveData(ArrayList(palette.map { ColorModel(Color.parseColor(it)) }))
    val gradientList = MutableLiveData(ArrayList(listOf("#FF9A9E" to "#FAD0C4", "#A18CD1" to "#FBC2EB", "#84FAB0" to "#8FD3F4",
        "#F6D365" to "#FDA085", "#43E97B" to "#38F9D7", "#667EEA" to "#764BA2")
        .map { GradientModel(intArrayOf(Color.parseColor(it.first), Color.parseColor(it.second))) }))
    val fonts = MutableLiveData(ArrayList(listOf(R.font.font1, R.font.font2, R.font.font3, R.font.font4, R.font.font5,
        R.font.font6, R.font.font7, R.font.font8, R.font.montserrat).map { FontsModel(it) }))
    /**
     * These start with no value; a failed fetch never sets them, since only success listeners are
     * attached.
     */
    val stickers = MutableLiveData<List<StickerStatusModel>>()
    val quotes = MutableLiveData<List<QuotesModel>>()

    init {
        val folder = FirebaseStorage.getInstance().reference.child("CreateCard")
        // Lists the Stickers folder's direct files and publishes them in the returned order.
        folder.child("Stickers").listAll().addOnSuccessListener { stickers.value = it.items }
        // Downloads at most 1L shl 20 = 1,048,576 bytes; a larger file fails the task, leaving
        // quotes unset.
        folder.child("Quotes/quotes.json").getBytes(1L shl 20).addOnSuccessListener { bytes ->
            val array = JSONArray(String(bytes, Charsets.UTF_8))
            quotes.value = List(array.length()) { array.getString(it) }
        }
    }
}
