/*
 * Keeps the colour and font lists in a ViewModel so they survive configuration changes; each list
 * has a mutable LiveData for writes and a read-only LiveData view of that same object for
 * observers.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dorbelor.birthdayframe.greetingswishes.model.ColorModel
import dorbelor.birthdayframe.greetingswishes.model.FontsModel

/** The colour and font lists of TextEditorDialog. */
class TextEditorViewModel : ViewModel() {
    val colorList = ArrayList<ColorModel>()
    val fontList = ArrayList<FontsModel>()
    val colorsMutableLiveData = MutableLiveData<ArrayList<ColorModel>>()
    val colorsLiveData: LiveData<ArrayList<ColorModel>> = colorsMutableLiveData
    val fontsMutableLiveData = MutableLiveData<ArrayList<FontsModel>>()
    val fontsLiveData: LiveData<ArrayList<FontsModel>> = fontsMutableLiveData
}
