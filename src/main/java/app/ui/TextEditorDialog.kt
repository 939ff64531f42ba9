/*
 * Shows a full-width dialog where the user can retype a quote and restyle a BubbleTextView by
 * tapping entries in a color list and a font list. onCreateView inflates the layout by hand, looks
 * up each child view, wraps them in the binding, then fills the two lists held in
 * TextEditorViewModel and publishes them through LiveData. Each observer attaches a new adapter,
 * and the adapter's selection callback flags one item and forwards its position to selectColor or
 * selectFont, which store the index and restyle the bubble. The done and close buttons get
 * DialogClickListener instances built with 0 and 1.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import dorbelor.birthdayframe.greetingswishes.databinding.TexteditordialogBinding
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ColorAdapter
import app.adapter.GridAdapter
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.ColorModel
import dorbelor.birthdayframe.greetingswishes.model.FontsModel
import com.google.android.material.card.MaterialCardView

/**
 * A dialog fragment for editing text with customizable color and font options.
 *
 * This dialog allows users to:
 * - View and edit a quote text, with its text displayed and editable in an `EditText` widget.
 * - Select from a variety of text colors and fonts using RecyclerViews for color and font selection.
 * - Leave the dialog through its done and close buttons.
 *
 * The color and font lists are held by the [TextEditorViewModel].
 *
 * @param myquote The initial text (quote) to be displayed in the `EditText` widget for editing.
 * @param bubbleTextView The `BubbleTextView` that will have its text color and font updated based on the user's selections.
 * @param container The `MaterialCardView` passed in by the caller.
 */
class TextEditorDialog(private val myquote: String = "", @JvmField val bubbleTextView: BubbleTextView? = null, @JvmField val container: MaterialCardView? = null) :
    DialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TexteditordialogBinding
    private lateinit var  textEditerDilogViewModel: TextEditorViewModel


    /**
     * Last picked positions in the color and font lists; both start at 0 and change only when the
     * user taps an item.
     */
    @JvmField var savedColorIndex = 0
    @JvmField var savedFontIndex = 0

    /**
     * Supplies the style the DialogFragment uses when it builds its dialog.
     */
    override fun getTheme(): Int {

        return  R.style.NoMarginsDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt after a recreation, the dialog no longer has its bubble and card, so it closes.
        if (bubbleTextView == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the DialogFragment adds the returned view itself;
        // container may be null here.
        val view = layoutInflater.inflate(R.layout.texteditordialog,container,false)

        // Every child view is required; a missing one aborts with its resource name.
        val close=ViewBindings.findChildViewById<TextView>(view, R.id.closeid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeid))
        val colorDialog=ViewBindings.findChildViewById<RecyclerView>(view, R.id.colordilaogid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.colordilaogid))
        val colorTitle=ViewBindings.findChildViewById<TextView>(view, R.id.colortitelid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.colortitelid))
        val done=ViewBindings.findChildViewById<TextView>(view, R.id.doneid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.doneid))
        val editTextId=ViewBindings.findChildViewById<EditText>(view, R.id.edittextid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edittextid))
        val fontRecyclerView=ViewBindings.findChildViewById<RecyclerView>(view, R.id.fontrecyclerview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fontrecyclerview))
        val fontTitle=ViewBindings.findChildViewById<TextView>(view, R.id.fonttitleid)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fonttitleid))

        // Arguments go in by position, so their order must match the constructor of
        // TexteditordialogBinding.
        binding=TexteditordialogBinding(view as ConstraintLayout,close,colorDialog,colorTitle,done,editTextId,fontRecyclerView,fontTitle)


        // The window fills the width and is only as tall as its content.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Safe calls skip the sizing when there is no dialog or window.
        dialog?.window?.setLayout(width, height)

                // Scoped to this fragment, so the ViewModel and its lists outlive a rebuilt view.
                textEditerDilogViewModel = ViewModelProvider(this).get(TextEditorViewModel::class.java)
        (binding.editText as EditText).setText(myquote, TextView.BufferType.EDITABLE)


        // The list belongs to the ViewModel, so it is cleared before filling; a second run of
        // onCreateView then never appends a second copy of the entries.
        val colorArrayList=textEditerDilogViewModel.colorList
        colorArrayList.clear()
        colorArrayList.add(ColorModel(Color.parseColor("#FFBE18")))
        colorArrayList.add(ColorModel(Color.parseColor("#138EFF")))
        colorArrayList.add(ColorModel(Color.parseColor("#C41BFF")))
        colorArrayList.add(ColorModel(Color.parseColor("#05B837")))
        colorArrayList.add(ColorModel(Color.parseColor("#04ECC2")))
        colorArrayList.add(ColorModel(Color.parseColor("#FF003D")))
        colorArrayList.add(ColorModel(Color.parseColor("#FF9874")))
        colorArrayList.add(ColorModel(Color.parseColor("#FF00C7")))
        colorArrayList.add(ColorModel(Color.parseColor("#935F11")))
        colorArrayList.add(ColorModel(Color.parseColor("#00FF19")))
        colorArrayList.add(ColorModel(Color.parseColor("#5BC4FF")))
        colorArrayList.add(ColorModel(Color.parseColor("#EEFF41")))
        colorArrayList.add(ColorModel(Color.parseColor("#E65100")))
        colorArrayList.add(ColorModel(Color.parseColor("#B0BEC5")))
        colorArrayList.add(ColorModel(Color.parseColor("#000000")))
        colorArrayList.add(ColorModel(Color.parseColor("#29B37A")))
        colorArrayList.add(ColorModel(Color.parseColor("#2968B3")))
        colorArrayList.add(ColorModel(Color.parseColor("#B37429")))
        colorArrayList.add(ColorModel(Color.parseColor("#F52923")))
        colorArrayList.add(ColorModel(Color.parseColor("#F3D80E")))
        colorArrayList.add(ColorModel(Color.parseColor("#920EF3")))
        colorArrayList.add(ColorModel(Color.parseColor("#E998F0")))
        colorArrayList.add(ColorModel(Color.parseColor("#AD98F0")))
        // Setting value must happen on the main thread, which holds here because onCreateView runs
        // there.
        textEditerDilogViewModel.colorsMutableLiveData.value = colorArrayList

        // Tied to the fragment lifecycle, so the list is delivered once the fragment is started
        // and again on each later value; every delivery replaces the adapter with a new
        // ColorAdapter.
        textEditerDilogViewModel.colorsLiveData.observe(this) { colorslist ->
            (binding.colorList as RecyclerView).adapter =
                ColorAdapter(
                    colorslist,
                    requireContext(),
                    object : ItemSelectListener {
                        // Clearing every flag before setting one keeps exactly one item marked;
                        // tapping position 3 after position 1 clears 1, marks 3 and passes 3 to
                        // selectColor.
                        override fun onItemSelected(position: Int) {
                            colorslist.forEach { it.isSelected = false } // Clear all selections
                            colorslist[position].isSelected = true // Set the selected item
                            selectColor(position,colorslist)


                        }
                    })
                    }


        // Cleared and refilled for the same reason as the color list; each entry holds a font
        // resource id.
        val fontArrayList = textEditerDilogViewModel.fontList
        fontArrayList.clear()
        fontArrayList.add(FontsModel(R.font.font1))
        fontArrayList.add(FontsModel(R.font.font2))
        fontArrayList.add(FontsModel(R.font.font3))
        fontArrayList.add(FontsModel(R.font.font4))
        fontArrayList.add(FontsModel(R.font.font5))
        fontArrayList.add(FontsModel(R.font.font6))
        fontArrayList.add(FontsModel(R.font.font7))
        fontArrayList.add(FontsModel(R.font.font8))
        fontArrayList.add(FontsModel(R.font.montserrat))
        fontArrayList.add(FontsModel(R.font.font10))
        fontArrayList.add(FontsModel(R.font.font11))
        fontArrayList.add(FontsModel(R.font.font11b))
        fontArrayList.add(FontsModel(R.font.font12))
        fontArrayList.add(FontsModel(R.font.font13))
        fontArrayList.add(FontsModel(R.font.font14))
        fontArrayList.add(FontsModel(R.font.font15))
        fontArrayList.add(FontsModel(R.font.font17))
        fontArrayList.add(FontsModel(R.font.montserrat))
        textEditerDilogViewModel.fontsMutableLiveData.value = fontArrayList

        // The close button's listener is attached inside this observer, so it is in place only
        // after fontsLiveData delivers a list, and it is set again on each delivery.
        textEditerDilogViewModel.fontsLiveData.observe(this) { fontslist ->

            (binding.close as TextView).setOnClickListener(DialogClickListener(this@TextEditorDialog, 1))
            (binding.fontList as RecyclerView).adapter =
                GridAdapter(
                    fontslist,
                    requireContext(),
                    object : ItemSelectListener {
                        // Same single-selection step as the color list, here feeding selectFont
                        // with a context taken at tap time; requireContext throws if the fragment
                        // is no longer attached.
                        override fun onItemSelected(position: Int) {
                            fontslist.forEach { it.isSelected = false } // Clear all selections
                            fontslist[position].isSelected = true // Set the selected item
                            selectFont(position,requireContext(), fontslist)

                        }
                    }
                )
        }

        (binding.done as TextView).setOnClickListener(DialogClickListener(this@TextEditorDialog, 0))


        // Returns the same ConstraintLayout that was inflated, now held by the binding.
        return binding.root as ConstraintLayout

    }

    /**
     * Reapplies the fragment's current cancelable flag once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(this.isCancelable)
    }


    /**
     * The index is stored before the lookup, so an out-of-range position throws after
     * savedColorIndex has already changed; with no bubble only the index is kept.
     */
    fun selectColor(position: Int,arrayList:ArrayList<ColorModel>){

        savedColorIndex=position

        bubbleTextView?.setTextColor( arrayList[savedColorIndex].color)
    }
    /**
     * Loads the typeface synchronously from the font resource of the tapped entry and applies it
     * to the bubble when one is present.
     */
    fun selectFont(position: Int, context: Context, arrayList:ArrayList<FontsModel>){

        savedFontIndex=position
        // The double bang throws if the entry has no font id, and getFont throws when the resource
        // cannot be found; a null result is passed on as it is.
        var tf = ResourcesCompat.getFont(context, arrayList[position].fontstyle!!)
        bubbleTextView?.typeface = tf
    }
}
