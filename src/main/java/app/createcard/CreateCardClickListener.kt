/*
 * Handles the card editor's button clicks by reading and changing state held on the fragment: text
 * settings, dialogs, bindings and the view model. Kind 1 builds the card text from the text
 * dialog's input. Kind 2 builds a bottom dialog whose two recyclers are filled by
 * CreateCardObserver whenever the view model's colour and gradient lists emit. Kinds 3 and 4
 * attach a PanZoomTouchListener to the icon image before starting image selection. Every branch
 * ends by dismissing the dialog that held the tapped button.
 */
package app.createcard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG
import dialogs.BottomDialog
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import app.ui.PanZoomTouchListener
import utils.addTextToCard

/**
 * Routes user clicks for several buttons in [CreateCardFG]:
 *  0 - dismiss the text dialog, 1 - apply the entered text to the card,
 *  2 - open the background colour picker, 3 - launch the image picker,
 *  4 - enable pan/zoom and start a lifecycle job, other - dismiss the popup dialog.
 * Selection by `kind` is fixed at construction.
 */
class CreateCardClickListener(
    private val fragment: CreateCardFG,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.textDialog?.dismiss()
            }
            1 -> {
                // Kind 1 needs the text dialog's binding to exist, because the !! throws when
                // textBinding is null.
                val data = fragment.textBinding!!.editText.text.toString()
                // The order of text, colour and font in this Triple is the order addTextToCard
                // receives them.
                val custFont = Triple(
                    data,
                    fragment.textColor,
                    fragment.fontdata
                )
                addTextToCard(
                    fragment.binding.cardView,
                    fragment.requireContext(),
                    custFont
                )

                // The flag records that the card now has text, and the placeholder label is hidden
                // to match.
                fragment.textAdded = true
                fragment.binding.labelText.visibility = View.GONE
                fragment.textDialog?.dismiss()
            }
            2 -> {
                val dialog = fragment.layoutInflater.inflate(R.layout.addbg_colorlayout, null)
                // A new dialog is created on each click and replaces the old reference, so the !!
                // calls below always see a non-null value.
                fragment.bgColorDialog = BottomDialog(fragment.requireActivity())
                fragment.bgColorDialog!!.setContentView(dialog)
                fragment.bgColorDialog?.setCancelable(true)
                fragment.bgColorDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                fragment.bgColorDialog?.window?.setGravity(Gravity.BOTTOM)
                // The recycler is wrapped in a Ref because kind 6 lands in CreateCardObserver's
                // else branch, which reads it through element.
                val dialogRecycler = Ref.ObjectRef<RecyclerView>()
                dialogRecycler.element = dialog.findViewById(R.id.onecolorrecyView)
                // One animation instance is started on both recyclers.
                val slideAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_ups)
                dialogRecycler.element.startAnimation(slideAnim)
                // Observed with the dialog as lifecycle owner, so the observers go with it.
                fragment.createCardViewModel.colorList.observe(
                    fragment.bgColorDialog!!,
                    CreateCardObserver(fragment, dialogRecycler, 6)
                )
                val gradientRecycler = dialog.findViewById<RecyclerView>(R.id.gridentrecycView)
                gradientRecycler.startAnimation(slideAnim)
                // Kind 5 binds each gradient list emission to a GridAdapter on this recycler.
                fragment.createCardViewModel.gradientList.observe(
                    fragment.bgColorDialog!!,
                    CreateCardObserver(fragment, gradientRecycler, 5)
                )
                fragment.bgColorDialog?.show()
                // The background menu is closed only after the colour dialog is shown.
                fragment.bgMenuDialog?.dismiss()
            }
            3 -> {
                fragment.binding.labelText.visibility = View.GONE
                // The pan/zoom listener is attached before the picker opens, so the chosen image
                // can be moved once it arrives.
                fragment.binding.iconImage.setOnTouchListener(PanZoomTouchListener())
                fragment.pickImageLauncher.launch("image/*")
                fragment.bgMenuDialog?.dismiss()
            }
            4 -> {
                val panTouch = PanZoomTouchListener()
                // The ratio is set before the listener is attached to the view.
                panTouch.pivotRatio = 0.1f
                fragment.binding.iconImage.setOnTouchListener(panTouch)
                // The block runs through the lifecycle scope's wrapper job.
                fragment.lifecycleScope.launchWhenStarted { TempImageUriCoroutine(fragment, null).invoke(this, null) }
                fragment.bgMenuDialog?.dismiss()
            }
            else -> {
                // Any kind outside 0 to 4 reaches this branch.
                fragment.popupDialog?.dismiss()
            }
        }
    }
}
