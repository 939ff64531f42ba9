/*
 * Home screen of the greetings app, made of category tiles that each open a list screen, plus a
 * path that saves a finished bitmap as a PNG and shows it. Every tile click goes through navigate,
 * which first shows an interstitial when ads are on and otherwise moves straight to the
 * destination. The fragment shares an activity-scoped BirthdayViewModel, starts its data load if
 * nothing is cached, and mirrors the result into rootNew. Order matters: onAttach stores the
 * activity before onViewCreated uses it, and onCreateView sets binding and dialog before the
 * fragment-result listener can fire. The bitmap fields and launchers are public so that
 * CropResultCallback, which receives this fragment, can reach them.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import progress.SpinnerHolder

import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.RootNew

import app.ui.AdManager
import app.ui.DialogHolder
import app.adapter.MultiClickListener
import app.greetings.ui.CropResultCallback
import nl.dionsegijn.konfetti.core.Party
import app.ui.AdResultCallback
import app.ui.NavigateWithDelayAction


import databinding.MainFragmentBinding

import app.media.BirthdayViewModel

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by click handlers, onResume and the fragment-result
     * listener; reading it before the view exists throws.
     */
    lateinit var binding: MainFragmentBinding
    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance;
     * requireActivity means the first access must come after attach.
     */
    private val birthdayViewModel: BirthdayViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BirthdayViewModel::class.java)
    }
    /**
     * Tracks the latest rootData value through the observer in onCreateView; it stays null until
     * the first value arrives.
     */
    var rootNew: RootNew? = null
    /**
     * Private field set in onAttach; code inside this class reads it instead of Fragment's own
     * activity getter.
     */
    private lateinit var activity: Activity
    /**
     * Null when external storage is unavailable, the file is missing, or reading fails.
     */
    var bgRemovedBitmap: Bitmap? = null
    var cachedBitmap: Bitmap? = null
    var dialog: DialogHolder? = null
    var loader: SpinnerHolder? = null
    @JvmField var croppedBitmap: Bitmap? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var confettiParty: Party? = null
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. The pick result starts the crop; the crop result is processed.
     */
    @JvmField val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this, 0))

    /**
     * Same callback class as pickLauncher; only the second constructor argument differs, and it
     * selects the crop branch.
     */
    @JvmField val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this, 1))

    companion object {
        const val NO_REQUEST = 0
        // One static field, so all MainFragment instances read and write the same value.
        @JvmField var index = 0

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity; onViewCreated needs it to reach
        // the action bar.
        activity = context as Activity;
    }

    /**
     * The listener is tied to this fragment's lifecycle, so results arrive only once it is at
     * least STARTED, when binding and dialog are already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The AI tile's section is Home's own photo flow: its list screen hands the type back here,
        // and the gallery opens once Home is shown again.
        parentFragmentManager.setFragmentResultListener("type", this) { _, _ ->
            MultiClickListener(3, dialog!!, this).onClick(binding.aiImage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainFragmentBinding.inflate(inflater, container, false)
        // A fresh holder for each view; the fragment-result listener passes it on with !!.
        dialog = DialogHolder(requireActivity(), true)
        val clickHandlers = binding.clickActions()

        // Each map entry becomes one click listener; keys are views, so each view gets a single
        // action.
        clickHandlers.forEach { (view, action) ->
            view.setOnClickListener { action() }
        }

        // Both cards get the same gradient, replacing whatever background the layout set.
        listOf(binding.funnyCardview, binding.mainCardview).forEach {
            it.setBackgroundResource(R.drawable.curved_bg_gradient)
        }

        val viewModel = birthdayViewModel
        // Loads only when the shared model has no data yet, so coming back to Home reuses data
        // that is already loaded.
        if(viewModel.rootData.value == null){
            viewModel.loadData()
        }

        // load the previously saved background-removed image, if any
        val externalFilesDir = requireContext().getExternalFilesDir(null)
        bgRemovedBitmap = if (externalFilesDir != null) {
            val file = File(externalFilesDir, "BGREMOVE_IMAGE1")
            if (file.exists()) {
                try {
                    // decodeStream returns null for content it cannot decode, and use closes the
                    // stream even if decoding throws.
                    FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again with the next view.
        birthdayViewModel.rootData.observe(viewLifecycleOwner){
            rootNew = it
        }

        return binding.getRoot()

    }

    override fun onResume() {
        super.onResume()

        val bannerActivity: Activity = requireActivity()
        AdManager.showBanner(bannerActivity, binding.nativeAdOne)
        val nativeAdActivity: Activity = requireActivity()
        val nativeAds = binding.nativeAdthree
        if (AdManager.adsEnabled) {
            // Emptying the container before each fill keeps repeated onResume calls from stacking
            // native ad views.
            nativeAds.removeAllViews()
            AdManager.showNativeAd(nativeAdActivity, nativeAds)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.title =
            resources.getString(R.string.mainscreen_title)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * For example, tapping the family tile gives navigate(R.id.navigation_list, bundle with
     * grid_type = CORNER_TYPE_FAMILY); with ads off, onComplete runs at once.
     */
    fun navigate(destinationId: Int, bundle: Bundle?) {
        val nav = findNavController()
        val fragmentActivity = requireActivity()
        val navigateCallback = NavigateWithDelayAction(nav, destinationId, bundle)
        if (AdManager.adsEnabled) {
            // navigate once the interstitial has been handled
            AdManager.showInterstitial(fragmentActivity, AdResultCallback(navigateCallback, 0))
        } else {
            navigateCallback.onComplete()
        }
    }

    /**
     * Two patterns appear: grid screens go to navigation_list with "grid_type", and text-image
     * screens take the global action with "type"; the top 100 tile passes no bundle.
     */
    private fun MainFragmentBinding.clickActions() = mapOf(
        aiImage to {
            mainclickAiImage()
        }, family to {
            val type = Constants.CORNER_TYPE_FAMILY
            mainclickCategory(type)
        }, ageSpecif to {
            mainclickAgeSpecif()
        }, friends to {
            val type = Constants.CORNER_TYPE_FRIENDS
            mainclickCategory(type)
        }, top100Msg to {
            mainclickTop100(R.id.navigation_top_100)
        }, belated to {
            val type = Constants.CORNER_TYPE_BELATED
            mainclickCategory(type)
        }, birthdayGif to {
            val type = Constants.CORNER_TYPE_BIRTHDAY_GIF
            mainclickCategory(type)
        }, birthdayNamePoem to {
            mainclickBirthdayNamePoem()
        }, funny to {
            val type = Constants.CORNER_TYPE_FUNNY
            mainclickCategory(type)
        }, happyBirthday to {
            val type = Constants.CORNER_TYPE_HABPPY_BIRTHDAY
            mainclickCategory(type)
        }, inspirational to {
            val type = Constants.CORNER_TYPE_INSPIRATIONAL
            mainclickCategory(type)
        }, love to {
            val type = Constants.CORNER_TYPE_LOVE
            mainclickCategory(type)
        }, nameOnBirthdayCake to {
            mainclickNameOnBirthdayCake()
        }, religion to {
            val type = Constants.CORNER_TYPE_RELIGION
            mainclickCategory(type)
        }, warmMessages to {
            val type = Constants.CORNER_TYPE_WARM_MESSAGES
            mainclickCategory(type)
        }, createCardsCv to {
            mainclickCreateCards()
        }, birthdayInvitation to {
            val type =
                Constants.CORNER_TYPE_BIRTHDAY_INVITATION
            mainclickCategory(type)
        }, celebrities to {
            val type = Constants.CORNER_TYPE_CELEBRITES
            mainclickCategory(type)
        }
    )


    private fun mainclickAgeSpecif() {
        val type = Constants.CORNER_TYPE_AGE_SPECIFIC
        // Same route and key as mainclickCategory, with the age-specific type.
        navigate(R.id.navigation_list, Bundle().apply { putInt("grid_type", type) })
    }

    private fun mainclickTop100(destinationId: Int) {
        navigate(destinationId, null)
    }

    private fun mainclickAiImage() {
        navigate(
            R.id.action_global_navigation_text_image_list,
            Bundle().apply { putInt("type", Constants.CORNER_TYPE_AI_IMAGE) }
        )
    }

    private fun mainclickNameOnBirthdayCake() {
        val type = Constants.CORNER_TYPE_NAME_ON_CAKE
        navigate(
            R.id.action_global_navigation_text_image_list,
            Bundle().apply { putInt("type", type) }
        )
    }

    private fun mainclickCategory(type:Int){
        navigate(
            R.id.navigation_list,
            Bundle().apply { putInt("grid_type", type) }
        )
    }

    private fun mainclickBirthdayNamePoem() {
        val type = Constants.CORNER_TYPE_BIRTHDAY_NAME_POEM
        navigate(
            R.id.action_global_navigation_text_image_list,
            Bundle().apply { putInt("type", type) }
        )
    }

    private fun mainclickCreateCards() {
        navigate(
            R.id.navigation_list,
            Bundle().apply { putInt("grid_type", Constants.CORNER_TYPE_CREATE_CARDS) }
        )
    }

    /**
     * A null bitmap only hides the dialog. Otherwise writing, Uri creation and startActivity run
     * on the IO dispatcher, and only the dialog hide switches back to Main. If no output file can
     * be made, the !! throws inside the try, so the catch hides the dialog and no viewer opens.
     */
    suspend fun saveBitmap(dialog: DialogHolder, bitmap: Bitmap?) {
        if (bitmap == null) {
            // launchWhenStarted delays the hide until the fragment is at least STARTED, so a
            // stopped fragment does not touch the dialog.
            lifecycleScope.launchWhenStarted {
                dialog.hide()
            }
            return
        }
        try {
            withContext(Dispatchers.IO) {
                val pictureFile = getOutputMediaFile()
                pictureFile!!.writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)

                // convert File to Uri
                val selectedImageUri = pictureFile.convertToUri(this@MainFragment.requireContext())

                val intent = Intent(getActivity(), MyAlbumShow::class.java).apply {
                    putExtra("IS_SAVED", true)
                    putExtra("IMAGE_PATH", selectedImageUri.toString())
                }

                startActivity(intent)

                // hide saving dialog after saving is done.
                withContext(Dispatchers.Main) {
                    dialog.hide()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // hide progress dialog when saving failed
            lifecycleScope.launchWhenStarted {
                dialog.hide()
            }
        }
    }

    /** A new PNG file under Collection/Photos in the app's external files. */
    private fun getOutputMediaFile(): File? {
        // Returns null when external storage is unavailable; mkdirs creates both Collection and
        // Photos if needed.
        val dir = File(requireContext().getExternalFilesDir(null) ?: return null, "Collection/Photos")
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, "IMG_${System.currentTimeMillis()}.png")
    }

    private fun File.convertToUri(context: Context): Uri = Uri.fromFile(this)

    private fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        // use closes the stream even if compress throws; the PNG format is lossless, so the
        // quality value is ignored for it.
        outputStream().use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }
}
