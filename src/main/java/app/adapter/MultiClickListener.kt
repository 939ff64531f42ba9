/*
 * Dispatches a click to one of twelve numbered behaviours, plus a fallback, chosen by caseIndex
 * and acting on two untyped captured values that each case casts to the types it needs. The cases
 * open a celebrity preview behind an optional interstitial, forward a row's adapter position to an
 * item listener, start an image picker, delete the design on show, recheck the network on the
 * splash screen with a timed progress run, apply a loaded sticker, or wrap another click listener.
 * The captured values are fixed at construction, so caseIndex and the argument types must agree at
 * creation, or the casts throw ClassCastException on the first click.
 */
package app.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.fragment.CelebrityCards_PreviewFragment
import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment
import dorbelor.birthdayframe.greetingswishes.myDesign.MyDesignFragment
import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG
import app.greetings.ui.CelebrityPreviewData
import app.ui.AdManager
import app.ui.AskForInternetDialog
import app.ui.DialogHolder
import app.ui.NavigateWithDelayAction
import ui.OnItemClickListener
import app.ui.AdResultCallback
import envelope.Envelope
import clickable.ClickableHolder
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * capturedA and capturedB share no common type; each caseIndex fixes what they must be, for
 * example case 3 needs a DialogHolder and a MainFragment.
 */
class MultiClickListener(private val caseIndex : Int,private val capturedA: Any,private val capturedB: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // Case 0 passes the preview fragment's celebrity name and the holder's current
                // adapter position to the preview screen.
                val celebrityData = capturedA as CelebrityPreviewData
                val item = capturedB as GifViewHolder

                val position = item.adapterPosition
                val bundle = Bundle().apply {
                    putString("celeb_name", celebrityData.fragment.celebName)
                    putInt("position", position)
                }
                // The items travel through a static field on the preview fragment, which is set
                // before navigating so the destination can read it when it starts.
                CelebrityCards_PreviewFragment.any = celebrityData.items
                val navController = celebrityData.fragment.findNavController()
                val currentActivity = celebrityData.fragment.requireActivity()
                val navigation = NavigateWithDelayAction(
                    navController,
                    R.id.celebrities_card_prev_frag,
                    bundle
                )

                // With ads on, the navigation action is handed to AdResultCallback for the
                // interstitial call; with ads off, onComplete is called directly, so both paths
                // use the same NavigateWithDelayAction.
                if (AdManager.adsEnabled) {
                    AdManager.showInterstitial(
                        currentActivity,
                        AdResultCallback(navigation, 1)
                    )
                } else {
                    navigation.onComplete()
                }
            }
            1 -> {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is unbound
                // or being removed, and the listener receives that value unchanged.
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as ColorViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            // Cases 2 and 7 to 11 run the same steps as case 1 but accept any ViewHolder type.
            2 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            3 -> {
                val dialog = capturedA as DialogHolder
                val fragment = capturedB as MainFragment
                // The chooser dialog is cancelled before the picker launches; if it is null, only
                // the picker starts.
                dialog.dialog?.cancel()
                val photoPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // The chosen image comes back through the launcher's callback on the fragment, not
                // through this listener.
                fragment.pickLauncher.launch(photoPickerIntent)
            }
            4 -> {
                val fragment = capturedA as MyDesignFragment
                val dialog = capturedB as AlertDialog
                // The page index is checked against the size of designs, so an empty or shrunk
                // list does not throw.
                val currentItem = fragment.binding.vpMyDesign.currentItem
                if (currentItem < fragment.designs.size) {
                    val imageToDelete = fragment.designs[currentItem]
                    // Removes the first entry equal to the shown path, then copies the list into
                    // the adapter's own list and sets the adapter on the pager again so the pages
                    // are rebuilt.
                    fragment.designs.remove(imageToDelete)
                    val adapterItems = fragment.myDesignAdapter.imageUrls
                    adapterItems.clear()
                    adapterItems.addAll(fragment.designs)
                    fragment.myDesignAdapter.notifyDataSetChanged()
                    fragment.binding.vpMyDesign.adapter = fragment.myDesignAdapter
                    val fileToDelete = File(imageToDelete)
                    fileToDelete.delete()
                    // With the last design gone there is nothing left to page through, so the
                    // screen pops back.
                    if (fragment.designs.size == 0) {
                        fragment.findNavController().popBackStack()
                    }
                }
                // The confirmation dialog closes whether or not a design was removed.
                dialog.dismiss()
            }
            5 -> {
                val dialog = capturedA as AskForInternetDialog
                val activity = capturedB as SplashActivity
                // The no-internet dialog is dismissed first and shown again below if the check
                // still fails.
                dialog.dismiss()
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // Only Wi-Fi or cellular counts as a usable connection.
                val hasInternet = network != null &&
                        connectivityManager.getNetworkCapabilities(network)?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        } == true

                if (hasInternet) {
                    AdManager.fetchEnableStatus(activity)
                    AdManager.loadInterstitial(activity)
                    // Each tick waits 30 ms; 100 ticks are enough to reach 100 from any start.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // Starting from progressStatus 0, tick 79 raises it to 80, which calls
                        // repeatRequest and steps it again to 81; tick 98 then reaches 100 and
                        // calls navigateToNext, and tick 99 moves to 101 without navigating again.
                        // The bar shows the tick index, while the text shows the value from before
                        // that tick's step.
                        repeat(100) {
                            delay(30)
                            activity.binding.progressBar.progress = it
                            activity.binding.progressText.text =
                                "${activity.progressStatus} %"
                            activity.progressStatus++
                            if (activity.progressStatus == 80) {
                                activity.repeatRequest()
                                activity.progressStatus++
                                activity.status = true
                            }
                            if (activity.progressStatus == 100) activity.navigateToNext()
                        }
                    }
                } else {
                    dialog.show()
                }
            }
            6 -> {
                val itemViewHolder = capturedA as CreateCardFG
                val stickerRes = capturedB as Ref.ObjectRef<Envelope?>
                // Case 6 hides the loader and, when the Ref holds an envelope, sets its sticker on
                // both text stickers; a null element leaves them as they were, but the loading
                // dialog is still dismissed.
                itemViewHolder.binding.loader.visibility = View.GONE
                stickerRes.element?.let {
                    itemViewHolder.textSticker1.setSticker(
                        it.sticker
                    )
                }
                stickerRes.element?.let {
                    itemViewHolder.textSticker2.setSticker(
                        it.sticker
                    )
                }
                itemViewHolder.loadingDialog?.dismiss()
            }
            7 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            8 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            9 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            10 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            11 -> {
                val clickListener = capturedA as OnItemClickListener
                val holder = capturedB as RecyclerView.ViewHolder
                clickListener.onItemClick(holder.adapterPosition)
            }
            else -> {
                // Any caseIndex outside 0 to 11 lands here; the wrapped listener receives the same
                // clicked view.
                val item = capturedA as ClickableHolder
                val listener = capturedB as View.OnClickListener
                listener.onClick(view)
                // Reports the action event (1) after the wrapped listener ran.
                item.onTap(1)
            }
        }
    }
}
