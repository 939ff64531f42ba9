/*
 * Applies each LiveData emission to one of several fragments, picking the branch by kind and
 * casting owner and value to the types that branch expects. Kinds 0 to 2 build adapters for GIF,
 * sticker and icon grids. Kind 3 lays out four text components of a birthday card from a Component
 * list and saved preferences. Kind 4 shows a received bitmap and a banner. Kind 5 hands the list
 * to InvitationEditFragment.onListChanged, and any other kind fills invitation template URLs.
 * Owner and kind must agree, since each branch starts with an unchecked cast of owner.
 */
package app.greetings.ui

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import events.BitmapEvent

import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.fragment.CelebrityPreviewFragment
import dorbelor.birthdayframe.greetingswishes.fragment.GifSorryFragment
import dorbelor.birthdayframe.greetingswishes.fragment.NamePoemMainFragment
import dorbelor.birthdayframe.greetingswishes.invitationCard.BirthdayFragment
import dorbelor.birthdayframe.greetingswishes.invitationCard.CardPreviewFragment
import dorbelor.birthdayframe.greetingswishes.invitationCard.InvitationEditFragment
import dorbelor.birthdayframe.greetingswishes.invitationCard.InvitationViewAllFragment
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.Component
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.InvitationModel
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.InvitationModelItem

import com.google.android.material.card.MaterialCardView

import app.ui.CardImageBinder
import app.adapter.GifGridAdapter
import app.adapter.GifStickerAdapter
import app.adapter.IconGridAdapter
import app.ui.AdManager

import java.util.Collections

// Shared LiveData observer; kind selects which fragment's update is applied.
class UpdateObserver(
    val owner: Fragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Reads owner once and dispatches on kind; none of the casts are guarded, so a value of the
     * wrong type throws ClassCastException here.
     */
    override fun onChanged(value: Any?) {
        val fragmentOwner = owner
        when (kind) {
            0 -> {
                val fragment = fragmentOwner as CelebrityPreviewFragment
                // A null emission does nothing, and an empty list returns before any adapter is
                // built, so the adapter already on the RecyclerView stays in place.
                val list = value as List<*>?
                if (list != null) {
                    if (list.isEmpty()) return

                    // ArrayList(list) is a shallow copy, so the adapter and the holder share one
                    // list that later changes to the LiveData's list do not touch.
                    val items = ArrayList(list)
                    val activity: Activity = fragment.hostActivity
                    val holder = CelebrityPreviewData(fragment, items)

                    val adapter = GifStickerAdapter(items, activity, holder)

                    val binding = fragment.binding

                    (binding.mainView as RecyclerView).setAdapter(adapter)

                    adapter.notifyDataSetChanged()
                }
            }

            1 -> run {
                val fragment = fragmentOwner as GifSorryFragment
                // This branch needs a non-null list, because the cast is to a non-null type.
                val list = value as List<*>

                // Each emission is shuffled into a new mutable copy, so the order differs every
                // time. fragment.items, the holder and the adapter all get this same instance, so
                // their positions line up.
                val shuffled = list.toMutableList()
                Collections.shuffle(shuffled)
                fragment.items = shuffled

                val activity: FragmentActivity = fragment.requireActivity()
                val holder = GifListHolder(fragment, shuffled)

                val adapter = GifGridAdapter(activity, shuffled, holder)

                val binding = fragment.binding

                (binding.recyclerView as RecyclerView).setAdapter(adapter)

            }

            2 -> run {
                val fragment = fragmentOwner as NamePoemMainFragment
                val list = value as List<*>
                // The backgrounds of the folder fill the grid; a tap there picks one.
                val adapter = IconGridAdapter()
                adapter.context = fragment.requireContext()
                adapter.icons = list
                fragment.binding.bggrid.adapter = adapter
            }

            // The list must hold at least four Components, in the order name, date, address and
            // age. Each index sets the top margin, text, size, colour and font of one card view.
            3 -> run {
                val fragment = fragmentOwner as BirthdayFragment
                val list = value as List<Component>?

                var listMessage = "compListViewModel" + list
                System.out.println(listMessage)
                val displayMetrics = DisplayMetrics()
                val systemService = fragment.requireContext().getSystemService("window")
                val windowManager = systemService as WindowManager
                windowManager.getDefaultDisplay().getMetrics(displayMetrics)

                var densityMessage = "sdsd" + displayMetrics.density
                System.out.println(densityMessage)
                fragment.requireContext().getResources().getDisplayMetrics().density
                list!!.get(0).com_Ypos.toFloat()
                fragment.requireContext().getResources().getDisplayMetrics().ydpi
                fragment.getResources().getDisplayMetrics().heightPixels
                val binding = fragment.binding

                // The top margin is the com_Ypos value passed through CardImageBinder.dpToPx and
                // truncated by toInt, so 120.7 becomes 120.
                val nameView = binding.userBirthdayBoyName
                val nameY = list.get(0).com_Ypos.toFloat()
                val nameMarginContext = fragment.requireContext()

                CardImageBinder.setTopMargin(
                    nameView,
                    CardImageBinder.dpToPx(nameY, nameMarginContext).toInt()
                )

                // getString falls back to "" when B_NAME is absent, so an empty or missing value
                // shows the R.string.b_name placeholder and leaves the edit field untouched.
                // Otherwise the saved name goes into both the preview and etBirthdayBoyName.
                if ((fragment.businessPref.prefs as SharedPreferences).getString("B_NAME", "").toString().length == 0) {
                    binding.userBirthdayBoyName.setText(fragment.getResources().getText(R.string.b_name))
                } else {
                    binding.userBirthdayBoyName.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_NAME", "").toString()
                    )
                    binding.etBirthdayBoyName.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_NAME", "").toString()
                    )
                }

                val nameSizeContext = fragment.requireContext()
                val nameTextSize = CardImageBinder.spToPx(list.get(0).text_size.toFloat(), nameSizeContext)
                // COMPLEX_UNIT_PX makes setTextSize use the spToPx result as raw pixels, with no
                // further scaling.
                binding.userBirthdayBoyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize)
                // Color.parseColor throws on strings it cannot read, such as "#12" (wrong length).
                // The exception is caught and its message shown in a toast, the view keeps its
                // previous colour, and the remaining steps still run.
                try {
                    binding.userBirthdayBoyName.setTextColor(Color.parseColor(list.get(0).text_color))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        e.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val nameFont = list.get(0).font
                val nameFontContext = fragment.requireContext()

                // The name, date and address fonts go through CardImageBinder.applyFont; the age
                // views below load theirs directly as asset paths.
                CardImageBinder.applyFont(nameFont, nameFontContext, binding.userBirthdayBoyName)

                val dateView = binding.userBirthdayDate
                val dateY = list.get(1).com_Ypos.toFloat()
                val dateMarginContext = fragment.requireContext()
                CardImageBinder.setTopMargin(
                    dateView,
                    CardImageBinder.dpToPx(dateY, dateMarginContext).toInt()
                )

                // Works like the name: an empty or missing B_DATE shows R.string.party_date. A
                // saved date fills both userBirthdayDate and etDateTime.
                if ((fragment.businessPref.prefs as SharedPreferences).getString("B_DATE", "").toString().length == 0) {
                    binding.userBirthdayDate.setText(fragment.getResources().getText(R.string.party_date))
                } else {

                    binding.userBirthdayDate.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_DATE", "").toString()
                    )
                    binding.etDateTime.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_DATE", "").toString()
                    )
                }

                val dateSizeContext = fragment.requireContext()
                val dateTextSize = CardImageBinder.spToPx(list.get(1).text_size.toFloat(), dateSizeContext)
                binding.userBirthdayDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)
                try {
                    binding.userBirthdayDate.setTextColor(Color.parseColor(list.get(1).text_color))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        e.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val dateFont = list.get(1).font
                val dateFontContext = fragment.requireContext()

                CardImageBinder.applyFont(dateFont, dateFontContext, binding.userBirthdayDate)

                val addressView = binding.userBirthdayAddress
                val addressY = list.get(2).com_Ypos.toFloat()
                val addressMarginContext = fragment.requireContext()
                CardImageBinder.setTopMargin(
                    addressView,
                    CardImageBinder.dpToPx(addressY, addressMarginContext).toInt()
                )

                // An empty or missing B_ADDRESS shows R.string.b_party. A saved address fills both
                // the preview and etAddressOfParty.
                if ((fragment.businessPref.prefs as SharedPreferences).getString("B_ADDRESS", "").toString().length == 0) {
                    binding.userBirthdayAddress.setText(fragment.getResources().getText(R.string.b_party))
                } else {

                    binding.userBirthdayAddress.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_ADDRESS", "").toString()
                    )
                    binding.etAddressOfParty.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_ADDRESS", "").toString()
                    )
                }

                val addressSizeContext = fragment.requireContext()
                val addressTextSize = CardImageBinder.spToPx(list.get(2).text_size.toFloat(), addressSizeContext)
                binding.userBirthdayAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, addressTextSize)
                try {
                    binding.userBirthdayAddress.setTextColor(Color.parseColor(list.get(2).text_color))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        e.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                val addressFont = list.get(2).font
                val addressFontContext = fragment.requireContext()

                CardImageBinder.applyFont(addressFont, addressFontContext, binding.userBirthdayAddress)

                val ageView = binding.userBirthdayAge
                val ageY = list.get(3).com_Ypos.toFloat()
                val ageMarginContext = fragment.requireContext()
                CardImageBinder.setTopMargin(
                    ageView,
                    CardImageBinder.dpToPx(ageY, ageMarginContext).toInt()
                )

                // The age suffix view shares the age component's position.
                val subView = binding.userBirthdaySub
                val subY = list.get(3).com_Ypos.toFloat()
                val subMarginContext = fragment.requireContext()
                CardImageBinder.setTopMargin(
                    subView,
                    CardImageBinder.dpToPx(subY, subMarginContext).toInt()
                )


                // An empty or missing B_AGE shows R.string.age. A saved age fills both
                // userBirthdayAge and etAgeBoy, while userBirthdaySub keeps its own text.
                if ((fragment.businessPref.prefs as SharedPreferences).getString("B_AGE", "").toString().length == 0) {
                    binding.userBirthdayAge.setText(fragment.getResources().getText(R.string.age))
                } else {

                    binding.userBirthdayAge.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_AGE", "").toString()
                    )
                    binding.etAgeBoy.setText(
                        (fragment.businessPref.prefs as SharedPreferences).getString("B_AGE", "").toString()
                    )
                }

                val ageSizeContext = fragment.requireContext()
                val ageTextSize = CardImageBinder.spToPx(list.get(3).text_size.toFloat(), ageSizeContext)
                binding.userBirthdayAge.setTextSize(TypedValue.COMPLEX_UNIT_PX, ageTextSize)


                // Both colours sit in one try, so if the parse for the age fails, the suffix view
                // is not recoloured either.
                try {
                    binding.userBirthdayAge.setTextColor(Color.parseColor(list.get(3).text_color))
                    binding.userBirthdaySub.setTextColor(Color.parseColor(list.get(3).text_color))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        e.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val ageFont = list.get(3).font
                val ageFontContext = fragment.requireContext()

                // Typeface.createFromAsset reads the font as a path inside the app's assets, and
                // this call is not inside a try block.
                binding.userBirthdayAge.setTypeface(Typeface.createFromAsset(ageFontContext.getAssets(), ageFont));

                val subFont = list.get(3).font
                val subFontContext = fragment.requireContext()

                // The suffix gets the same asset font as the age, so both views render alike.
                binding.userBirthdaySub.setTypeface(Typeface.createFromAsset(subFontContext.getAssets(), subFont));

            }

            // Kind 4 needs a non-null BitmapEvent. For the BUSINESS card type, card1 is hidden
            // (INVISIBLE keeps its space) and the bitmap goes into ivSavedBusinessImg. Every other
            // type draws into ivSavedImg.
            4 -> run {
                val fragment = fragmentOwner as CardPreviewFragment
                val event = value as BitmapEvent?
                var message = "shareImages.observe " + event
                System.out.println(message)
                if (fragment.cardType == "BUSINESS") {
                    val binding = fragment.binding

                    (binding.card1 as MaterialCardView).setVisibility(View.INVISIBLE)
                    val binding1 = fragment.binding
                    (binding1.ivSavedBusinessImg as ImageView).setImageBitmap(event!!.bitmap)

                    val activity = fragment.requireActivity()
                    val adLayout = binding1.llAd as LinearLayout

                    // When ads are enabled, llAd is emptied before AdManager.showBanner, so views
                    // left from an earlier emission are removed first.
                    if (AdManager.adsEnabled) {
                        adLayout.removeAllViews()
                        AdManager.showBanner(activity, adLayout)
                    }
                } else {
                    val binding = fragment.binding

                    (binding.ivSavedImg as ImageView).setImageBitmap(event!!.bitmap)

                    val activity = fragment.requireActivity()
                    val adLayout = binding.llAd as LinearLayout

                    if (AdManager.adsEnabled) {
                        adLayout.removeAllViews()
                        AdManager.showBanner(activity, adLayout)
                    }

                }
                // Both paths store the same bitmap on the fragment after displaying it.
                fragment.previewBitmap = event!!.bitmap
            }

            // Kind 5 does no work here: the fragment's companion function receives the fragment
            // and the possibly null list.
            5 -> {
                val fragment = fragmentOwner as InvitationEditFragment
                val list = value as List<*>?
                InvitationEditFragment.onListChanged(fragment, list)
            }

            else -> run {
                // Runs for every kind outside 0 to 5, and needs a non-null InvitationModel.
                val fragment = fragmentOwner as InvitationViewAllFragment
                val list = value as InvitationModel?

                val imageUrls = fragment.imageUrls
                // Both URL lists are cleared before refilling, so they hold only this emission's
                // templates. fragment.items, in contrast, is appended to and keeps entries from
                // earlier emissions.
                imageUrls.clear()

                val sampleUrls = fragment.sampleUrls
                sampleUrls.clear()

                fragment.items.addAll(list!!)

                // Only the templates of the first model item are read. Each template adds img_url
                // and sample_url at the same position, so imageUrls[i] and sampleUrls[i] describe
                // one template.
                var index = 0
                for (template in (list.get(index) as InvitationModelItem).template) {
                    imageUrls.add(template.img_url)
                    sampleUrls.add(template.sample_url)
                }

                // The adapter's URL list is replaced with the sample URLs and then fully
                // refreshed. The progress bar is hidden only after that refresh.
                fragment.invitationViewAllAdapter.urls.clear()
                fragment.invitationViewAllAdapter.urls.addAll(sampleUrls)

                fragment.invitationViewAllAdapter.notifyDataSetChanged()

                (fragment.binding.prg as ProgressBar).setVisibility(View.GONE)

                sampleUrls.isEmpty()

            }

        }
    }
}
