/*
 * Shows a background-removed image as a preview, then a set of AI greeting cards built around it,
 * with a burst of confetti. onCreateView decodes the saved file "BGREMOVE_IMAGE1" into
 * bgRemovedBitmap and currentBitmap. Only when decoding yields a bitmap does it call
 * observeAiImages, which loads "aiimages/Birthday" through ImageListViewModel and passes each
 * result, with that bitmap, to AiImagesObserver. Edit clicks go to ImageActionListener, and camera
 * or gallery results go to CropResultHandler. A native ad is refreshed on every resume.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adapter.CardSelectionListener
import app.ui.AdManager
import app.callbacks.AiImagesObserver
import app.databinding.CreateGreetingBinding
import app.greetings.ui.CropResultHandler
import app.greetings.ui.ImageActionListener
import app.greetings.ui.konfettiDelayCoroutine
import app.media.ImageListViewModel
import app.ui.DialogHolder
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class AiCreateGreetings : Fragment(), CardSelectionListener {
    lateinit var binding: CreateGreetingBinding
    @JvmField var originalBitmap: Bitmap? = null
    @JvmField var currentBitmap: Bitmap? = null
    @JvmField var bgRemovedBitmap: Bitmap? = null

    @JvmField val cards = arrayListOf<Any>()
    lateinit var confettiLeft: Party
    lateinit var confettiRight: Party
    lateinit var photoDialog: DialogHolder
    private lateinit var gifsViewModel: ImageListViewModel
    /**
     * Activity-result launchers must be registered before the fragment is started, so they are
     * created as field initialisers. The two launchers differ only in the index given to
     * CropResultHandler: 0 here and 1 for galleryLauncher.
     */
    @JvmField val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CropResultHandler(this, 0)
    )
    @JvmField val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CropResultHandler(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreateGreetingBinding.inflate(inflater, container, false)
        photoDialog = DialogHolder(requireActivity(), false)
        // Both confetti parties share these four colour values.
        val colors = intArrayOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        // The left burst starts at the left edge (x 0.0), 20% down the view. The right burst
        // starts at x 1.0. Each one emits up to 100 particles over 100 ms.
        confettiLeft = Party(
            speed = 30f,
            position = Position.Relative(0.0, 0.2),
            colors = colors.toList(),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
        )
        confettiRight = Party(
            speed = 30f,
            position = Position.Relative(1.0, 0.2),
            colors = colors.toList(),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
        )
        // Load the background-removed image from app storage, if it exists
        val context = requireContext()
        val externalFilesDir = context.getExternalFilesDir(null)
        // Each failing step yields null: no external files dir, no file, or an IOException while
        // reading. BitmapFactory.decodeStream also returns null for data it cannot decode, so
        // bgRemovedBitmap can be null even when the file exists.
        bgRemovedBitmap = if (externalFilesDir != null) {
            val file = File(externalFilesDir, "BGREMOVE_IMAGE1")
            if (file.exists()) {
                try {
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
        currentBitmap = bgRemovedBitmap
        binding.previewIv.setImageBitmap(bgRemovedBitmap)
        // The progress bar is shown before loading starts. The next line starts loading only when
        // a bitmap was decoded.
        binding.includecardid.progressBar.visibility = View.VISIBLE
        bgRemovedBitmap?.let { observeAiImages(it) }
        // Clicks on the edit icon go to ImageActionListener with index 0.
        binding.editIv.setOnClickListener(ImageActionListener(this, 0))

        return binding.root
    }

    /**
     * onResume runs on every return to this fragment. The ad container is cleared first, so the ad
     * views from earlier visits are removed before a new ad is shown.
     */
    override fun onResume() {
        super.onResume()
        val hostActivity = requireActivity()
        val adContainer = binding.addid
        if (AdManager.adsEnabled) {
            adContainer.removeAllViews()
            AdManager.showNativeAd(hostActivity, adContainer)
        }
    }

    /**
     * The cast and the !! require a host that is an AppCompatActivity with a support action bar.
     * Any other host throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.setTitle("AI Cards List")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The view model is created once, scoped to this fragment, and reused on later calls. The
     * observer is tied to viewLifecycleOwner, so this method needs the fragment's view to exist.
     */
    fun observeAiImages(bitmap: Bitmap) {
        if (!::gifsViewModel.isInitialized) {
            gifsViewModel = ViewModelProvider(this)[ImageListViewModel::class.java]
        }
        // The same bitmap goes to the observer with every emission of the image list.
        gifsViewModel.loadImages("aiimages/Birthday").observe(viewLifecycleOwner, AiImagesObserver(this, bitmap))
        binding.cardRecyclerview.isVerticalScrollBarEnabled = true
        // lifecycleScope is cancelled when the fragment is destroyed, which ends the confetti
        // coroutine with it.
        lifecycleScope.launch {
            konfettiDelayCoroutine()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
