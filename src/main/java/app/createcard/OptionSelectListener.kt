/*
 * Applies a choice from an options list to the card being edited in a CreateCardFG, and keeps no
 * state of its own: every effect is written into the fragment's stickers, binding, dialogs and
 * flags. The mode given at construction picks the branch in onItemSelected. Mode 0 sets the text
 * color of the three text stickers, mode 1 sets a solid background color, mode 2 sets a gradient
 * background, and any other mode sets the stickers' font. Each branch casts items[position] to the
 * model type it expects, so the list given must match the mode.
 */
package app.createcard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import app.ui.ItemSelectListener

import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.ColorModel
import dorbelor.birthdayframe.greetingswishes.model.FontsModel
import dorbelor.birthdayframe.greetingswishes.model.GradientModel
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG

import com.skydoves.colorpickerview.AlphaTileView
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.sliders.AlphaSlideBar
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

import androidx.core.content.res.ResourcesCompat

class OptionSelectListener(
    val fragment: CreateCardFG,
    val items: ArrayList<*>,
    val mode: Int,
) : ItemSelectListener {

    /**
     * Fixes mode 3, which no branch matches, so listeners built this way always take the font
     * branch.
     */
    constructor(items: ArrayList<*>, fragment: CreateCardFG) : this(fragment, items, 3)

    override fun onItemSelected(position: Int) {
        when (mode) {

            // text color
            0 -> {
                // Position 0 is reserved for a custom-color entry, so items[0] is never cast in
                // this mode; every other position must hold a ColorModel.
                if (position == 0) {
                    // ColorPicker dialog
                    val colorLayout =
                        fragment.layoutInflater.inflate(R.layout.colorpicklayout, null)
                    // A new Dialog is built on every tap and stored on the fragment, so the cancel
                    // and OK handlers below dismiss whichever dialog the fragment holds when they
                    // run.
                    fragment.colorPickerDialog = Dialog(fragment.requireContext(), R.style.WideDialog)
                    fragment.colorPickerDialog?.setContentView(colorLayout)
                    fragment.colorPickerDialog?.setCancelable(true)
                    fragment.colorPickerDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    fragment.colorPickerDialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)

                    val cancelBtn = colorLayout.findViewById<ImageView>(R.id.cancelbtnid)
                    val colorPickerView =
                        colorLayout.findViewById<ColorPickerView>(R.id.colorPickerView)
                    val alphaSlideBar = colorLayout.findViewById<AlphaSlideBar>(R.id.alphaSlideBar)
                    val brightnessSlideBar =
                        colorLayout.findViewById<BrightnessSlideBar>(R.id.brightnessSlide)
                    // The preview tile is stored on the fragment, and the color listener below
                    // paints it through that field.
                    fragment.alphaTileView = colorLayout.findViewById<AlphaTileView>(R.id.alphatileView)
                    val okBtn = colorLayout.findViewById<TextView>(R.id.okid)
                    val mSeekBar = colorLayout.findViewById<SeekBar>(R.id.seekbar)
                    cancelBtn.setOnClickListener {
                        fragment.colorPickerDialog?.dismiss()
                    }
                    val bubbleFlag = BubbleFlag(fragment.requireContext())
                    bubbleFlag.setFlagMode(FlagMode.ALWAYS)
                    // Both lambdas capture this local: the color listener updates it and OK
                    // applies it, so OK before any listener callback applies 0.
                    var selectedColor = 0
                    colorPickerView.flagView = bubbleFlag
                    colorPickerView.setColorListener(ColorEnvelopeListener { envelope, _ ->
                        selectedColor = envelope.color
                        fragment.alphaTileView?.setPaintColor(envelope.color)
                    })
                    colorPickerView.attachAlphaSlider(alphaSlideBar)
                    colorPickerView.attachBrightnessSlider(brightnessSlideBar)
                    colorPickerView.setLifecycleOwner(fragment)
                    okBtn.setOnClickListener {
                        // The picked color goes to all three stickers at once, as the list colors
                        // do in the else branch.
                        fragment.textSticker1.setTextColor(selectedColor)
                        fragment.textSticker2.setTextColor(selectedColor)
                        fragment.textSticker3.setTextColor(selectedColor)
                        fragment.colorPickerDialog?.dismiss()
                    }
                    mSeekBar.visibility = View.GONE
                    mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                    fragment.colorPickerDialog?.show()
                } else {
                    // The same ColorModel color goes to all three text stickers.
                    fragment.textSticker1.setTextColor(
                        (items[position] as ColorModel).color
                    )
                    fragment.textSticker2
                        .setTextColor((items[position] as ColorModel).color)
                    fragment.textSticker3.setTextColor(
                        (items[position] as ColorModel).color
                    )
                }
            }

            // solid background color
            1 -> {
                // Set before the position check, so choosing the close entry at position 0 also
                // marks the background as changed.
                fragment.backgroundChanged = true
                if (position == 0) {
                    //close
                    if (fragment.optionsDialog != null)
                        fragment.optionsDialog!!.dismiss()
                } else {
                    // The image drawable is cleared so the new background color is what the view
                    // displays.
                    fragment.binding.iconImage.setImageDrawable(null)
                    val color = (items[position] as ColorModel).color
                    fragment.binding.iconImage.setBackgroundColor(color)
                    if (fragment.optionsDialog != null)
                        fragment.optionsDialog!!.dismiss()
                }
            }

            // gradient background
            2 -> {
                // Unlike modes 0 and 1, no position is reserved here, so position 0 is a gradient
                // too, and backgroundChanged is left as it was.
                fragment.binding.iconImage.setImageDrawable(null)
                // The model's gradlist colors are spread from top to bottom of the background.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, (items[position] as GradientModel)
                        .gradlist
                )
                gradientDrawable.cornerRadius = 0f
                fragment.binding.iconImage.background = gradientDrawable
                if (fragment.optionsDialog != null)
                    fragment.optionsDialog!!.dismiss()
            }

            // text font
            else -> {
                val fonts = items[position] as FontsModel
                // fontstyle is converted with toInt and used as a font resource id; a null
                // fontstyle gives a null typeface, which each sticker's paint then receives.
                val tf = fonts.fontstyle?.let { ResourcesCompat.getFont(fragment.requireActivity(), it.toInt()) }
                fragment.textSticker1.textPaint.setTypeface(tf)
                fragment.textSticker2.textPaint.setTypeface(tf)
                fragment.textSticker3.textPaint.setTypeface(tf)
            }
        }
    }
}
