/*
 * Handles a click on a list row by opening a dialog whose form depends on caseIndex. With
 * caseIndex 0 it inflates a type-choice layout, checks that each required child view exists, shows
 * the dialog with an optional native ad, and wires two choices that each receive the row's name
 * and the dialog. Any other caseIndex builds a removal dialog over the adapter's activity and
 * hands its delete button the adapter, its list and the position. All inputs are fixed at
 * construction, so one listener instance always acts on the same row.
 */
package app.adapter

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dorbelor.birthdayframe.greetingswishes.R
import app.greetings.ui.CategoryChoiceListener
import app.ui.AdManager
import app.ui.DialogActionListener
import app.ui.DismissDialogListener
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * caseIndex 0 expects holder to be a FamilyAdapter. Any other value expects a GreetingsAdapter and
 * nameRef to be a Ref.ObjectRef<String>.
 */
class DialogClickListener(private val holder : RecyclerView.Adapter<*>,private val position : Int,private val nameRef : Serializable,private val caseIndex : Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 ->{
                val item = holder as adapter.FamilyAdapter
                val familyListHolder = item.familyListHolder

                // position must be a valid index into families; an out-of-range value throws
                // before any dialog is built.
                val name = familyListHolder.families[position].name
                val fragment = familyListHolder.fragment
                val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                val inflater = fragment.layoutInflater
                val dialogView = inflater.inflate(R.layout.select_type_dialog, null, false)
                // Every required view must be present; the id of the first missing one is reported below.
                var missingId = R.id.cardView
                // The labelled run block lets each failed lookup leave with return@bind and fall
                // through to the throw below, while the success path ends with a plain return,
                // which leaves onClick itself because run is inline.
                run bind@{
                    if (ViewBindings.findChildViewById<CardView>(dialogView, R.id.cardView) == null) return@bind
                    // This cast runs only after the first lookup succeeds, so a root that is not a
                    // ConstraintLayout throws ClassCastException rather than the missing-view
                    // error.
                    val root = dialogView as ConstraintLayout
                    missingId = R.id.guideline_20
                    if (ViewBindings.findChildViewById<Guideline>(dialogView, R.id.guideline_20) == null) return@bind
                    missingId = R.id.guideline_20_percent
                    if (ViewBindings.findChildViewById<Guideline>(dialogView, R.id.guideline_20_percent) == null) return@bind
                    missingId = R.id.images
                    val images = ViewBindings.findChildViewById<TextView>(dialogView, R.id.images) ?: return@bind
                    missingId = R.id.nativeAd
                    val nativeAdView = ViewBindings.findChildViewById<View>(dialogView, R.id.nativeAd) ?: return@bind
                    // The nativeAd view must be a LinearLayout, because the ad is later placed
                    // inside it as a container.
                    val nativeAdContainer = nativeAdView as LinearLayout
                    missingId = R.id.quotes
                    val quotes = ViewBindings.findChildViewById<TextView>(dialogView, R.id.quotes) ?: return@bind
                    missingId = R.id.sub_cat_name
                    val cat_name = ViewBindings.findChildViewById<TextView>(dialogView, R.id.sub_cat_name) ?: return@bind
                    missingId = R.id.vi
                    if (ViewBindings.findChildViewById<View>(dialogView, R.id.vi) == null) return@bind

                    dialogBuilder.setView(root)
                    val dialog = dialogBuilder.create()
                    // A transparent window background lets only the inflated layout draw, without
                    // the default dialog frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The dialog is shown before the ad and the name are filled in; its views are
                    // already attached, so the later changes appear on screen.
                    dialog.show()
                    val activity = fragment.activity as Activity
                    if (AdManager.adsEnabled) {
                        // Clears any children the layout put in the container, so it holds only
                        // what showNativeAd adds.
                        nativeAdContainer.removeAllViews()
                        AdManager.showNativeAd(
                            activity,
                            nativeAdContainer
                        )
                    }
                    cat_name.text = name
                    // Both choices get the same fragment, name and dialog and differ only by the
                    // last argument: 0 for quotes, 1 for images.
                    quotes.setOnClickListener(
                        CategoryChoiceListener(
                            fragment,
                            name,
                            dialog,0
                        )
                    )
                    images.setOnClickListener(
                        CategoryChoiceListener(
                            fragment,
                            name,
                            dialog,1
                        )
                    )
                    return
                }
                // Reached only when a lookup failed; missingId then holds the id being checked,
                // for example if the quotes view is absent the message names the resource of
                // R.id.quotes.
                val resourceName = dialogView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Any caseIndex other than 0 lands here; nameRef must be a Ref.ObjectRef<String>
                // or the cast below throws ClassCastException.
                val item = holder as GreetingsAdapter

                val position = position
                val name = nameRef as Ref.ObjectRef<String>
                // downloadedHost must be an Activity; it parents the dialog and is also handed to
                // the delete action.
                val activity = item.downloadedHost as Activity
                val list = item.apiList
                val buttonName = name.element
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestWindowFeature has to run before setContentView, because Android rejects
                // window feature requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.ask_remove_dialog)

                val message = dialog.findViewById<TextView>(R.id.query)
                buttonName.equals("Downloaded")

                val cancel = dialog.findViewById<View>(R.id.cancel)
                // The cancel button gets the dialog wrapped in a Ref.ObjectRef, whereas the delete
                // button receives the dialog directly along with the activity, position, adapter
                // and its list.
                cancel.setOnClickListener(DismissDialogListener(1, Ref.ObjectRef<Dialog>().apply { element = dialog }))
                val delete = dialog.findViewById<View>(R.id.delete)
                delete.setOnClickListener(DialogActionListener(activity, position, item,list,dialog))
                dialog.show()
                // Refreshes every row of the adapter right after the dialog appears, before the
                // user chooses cancel or delete.
                item.notifyDataSetChanged()
            }
        }
    }
}
