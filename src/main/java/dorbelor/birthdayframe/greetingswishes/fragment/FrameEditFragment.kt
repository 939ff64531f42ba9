/*
 * Composes a picture inside binding.card from the user's photo, the frame loaded from
 * selectedImageRef and a sticker the user can move; save renders that card to a bitmap, stores it
 * and navigates on with it. Photos come from the camera, which writes to imageUri, or from the
 * gallery; both launchers send their results to FrameImageCallback, with modes 0 and 1. The text
 * dialog, its binding, colour and font sit in public fields so that the listener classes given
 * this fragment can reach them.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StickerAdapter
import app.greetings.ui.FrameEditClickListener
import app.greetings.ui.FrameImageCallback
import app.greetings.ui.ImagePickClickListener
import app.greetings.ui.PendingFrameData
import app.media.ImageListViewModel
import app.ui.CardImageBinder
import app.ui.PanZoomTouchListener
import binding.EditBinding
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.databinding.FragmentFrameEditBinding
import java.io.File

/** "Name on birthday cake": the chosen cake frame over the user's photo, with text and a sticker. */
class FrameEditFragment : Fragment() {
    lateinit var imageUri: Uri
    lateinit var binding: FragmentFrameEditBinding
    /**
     * Stays unset until a font swatch of the text dialog is tapped; reading it before then throws.
     */
    lateinit var fontdata: Typeface
    lateinit var sticker: ImageView
    @JvmField var textDialog: Dialog? = null
    @JvmField var textDialogBinding: EditBinding? = null
    @JvmField var textColor: Int? = null
    /**
     * Registered while the fragment object is built, because the result API requires registration
     * before the fragment is created; the TakePicture result is a success flag.
     */
    @JvmField val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), FrameImageCallback(this, 0)::onActivityResult)
    @JvmField val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), FrameImageCallback(this, 1)::onActivityResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFrameEditBinding.inflate(inflater, container, false)
        sticker = binding.sticker
        sticker.setOnTouchListener(PanZoomTouchListener())
        val ctx = requireContext()
        // Points at one fixed cache file, so every camera shot overwrites the previous one. The
        // authority must match the FileProvider declared for packageName plus ".provider".
        imageUri = FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", File(ctx.cacheDir, "frame_photo.jpg"))
        // A null reference leaves the frame view empty; the reference is read once per view
        // creation.
        selectedImageRef?.let { Glide.with(this).load(it).into(binding.frameView) }
        binding.photoBtn.setOnClickListener { showImageSourceDialog() }
        binding.textBtn.setOnClickListener { showTextDialog() }
        binding.stickerBtn.setOnClickListener { showStickerDialog() }
        binding.saveBtn.setOnClickListener {
            // The bitmap is taken from the card, so it holds the photo, frame and sticker as laid
            // out now; it is stored under "Frames" before the navigation passes it on.
            val bitmap = CardImageBinder.viewToBitmap(binding.card)
            CardImageBinder.storeBitmap(bitmap, "Frames", ctx)
            CardImageBinder.navigateWithBitmap(NavHostFragment.findNavController(this), requireActivity(), bitmap, ctx, Bundle().apply { putString("category", "Frames") })
        }
        return binding.root
    }

    private fun showImageSourceDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_image_source, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        // Camera gets mode 0 and gallery gets mode 1; the dialog is handed to both.
        view.findViewById<View>(R.id.camera).setOnClickListener(ImagePickClickListener(this, dialog, 0))
        view.findViewById<View>(R.id.gallery).setOnClickListener(ImagePickClickListener(this, dialog, 1))
        dialog.show()
    }

    private fun showTextDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_frame_text, null)
        // Each call inflates a fresh view and replaces textDialogBinding and textDialog, so these
        // fields always hold the latest dialog.
        textDialogBinding = EditBinding(view, view.findViewById<EditText>(R.id.textInput))
        textDialog = Dialog(requireContext()).apply { setContentView(view) }
        val colors = view.findViewById<LinearLayout>(R.id.colors)
        // Adds one swatch per COLORS entry, labelled "A" on its own colour; a tap only records
        // textColor and changes nothing on screen.
        for (color in COLORS) colors.addView(swatch("A").apply { setBackgroundColor(color); setOnClickListener { textColor = color } })
        val fonts = view.findViewById<LinearLayout>(R.id.fonts)
        for (font in FONTS) {
            // getFont loads the font resource synchronously, and the !! turns a null result into
            // an exception.
            val typeface = ResourcesCompat.getFont(requireContext(), font)!!
            fonts.addView(swatch("Aa").apply { this.typeface = typeface; setOnClickListener { fontdata = typeface } })
        }
        view.findViewById<View>(R.id.close).setOnClickListener(FrameEditClickListener(this, 0))
        view.findViewById<View>(R.id.done).setOnClickListener(FrameEditClickListener(this, 1))
        textDialog!!.show()
    }

    private fun swatch(label: String) = TextView(requireContext()).apply {
        text = label; textSize = 20f; setPadding(20, 10, 20, 10)
    }

    private fun showStickerDialog() {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        val dialog = Dialog(requireContext()).apply { setContentView(list) }
        // The dialog opens at once with an empty grid. Each emission of the sticker list builds a
        // new StickerAdapter, handing the same list, this fragment and the dialog to
        // PendingFrameData.
        ViewModelProvider(this)[ImageListViewModel::class.java].loadImages(STICKERS).observe(viewLifecycleOwner) {
            list.adapter = StickerAdapter(requireActivity(), it, PendingFrameData(it, this, dialog))
        }
        dialog.show()
    }

    companion object {
        @JvmField var selectedImageRef: StorageReference? = null
        const val STICKERS = "Stickers"
        /**
         * These hex literals exceed Int's range, so Kotlin reads them as Long, and toInt keeps
         * their low 32 bits.
         */
        val COLORS = intArrayOf(Color.BLACK, Color.WHITE, Color.RED, 0xFFFFBE18.toInt(), 0xFF1E88E5.toInt(), 0xFF43A047.toInt())
        val FONTS = intArrayOf(R.font.font1, R.font.font2, R.font.font3, R.font.montserrat)
    }
}
