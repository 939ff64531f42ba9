/*
 * Runs the card editor: view creation puts three centred text stickers on the card and wires each
 * tool button to a bottom sheet, a dialog, an image launcher or the preview. Sheets show a
 * LiveData list from the fragment-scoped CreateCardViewModel through a CreateCardObserver whose
 * kind number picks the list, and the newest sheet is kept in optionsDialog. Clicks, text edits
 * and picked images go to shared listener classes that are handed this fragment and a kind number.
 * Preview renders the card to a bitmap, parks it in CreateCardPreviewFragment.cardBitmap and
 * navigates there.
 */
package dorbelor.birthdayframe.greetingswishes.ui.createCard

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.createcard.ActivityResultHandler
import app.createcard.CreateCardClickListener
import app.createcard.CreateCardObserver
import app.textedit.TextState
import app.textedit.TextStickerView
import app.ui.CardImageView
import com.skydoves.colorpickerview.AlphaTileView
import dialogs.BottomDialog
import dorbelor.birthdayframe.greetingswishes.R
import listeners.invitationcard.CardTextWatcher

/** The create-card editor: a card with a background, pictures and text stickers, and the option sheets that change them. */
class CreateCardFG : Fragment() {
    lateinit var binding: CreateCardBinding
    lateinit var createCardViewModel: CreateCardViewModel
    /**
     * Set only when their sheet opens, so each holds the latest sheet of its kind; reading one
     * before that throws.
     */
    lateinit var stickerBinding: SheetBinding
    lateinit var quotesbinding: SheetBinding
    var bgBinding: SheetBinding? = null
    var textBinding: TextBinding? = null

    lateinit var textSticker1: TextStickerView
    lateinit var textSticker2: TextStickerView
    lateinit var textSticker3: TextStickerView
    /** The sticker that quotes go to. */
    lateinit var textView: TextStickerView
    lateinit var textState: TextState
    lateinit var editedImage: CardImageView

    @JvmField var textAdded = false
    @JvmField var optionsDialog: BottomDialog? = null
    var loadingDialog: Dialog? = null
    var textDialog: Dialog? = null
    var bgColorDialog: BottomDialog? = null
    var bgMenuDialog: BottomDialog? = null
    var popupDialog: Dialog? = null
    var colorPickerDialog: Dialog? = null
    var alphaTileView: AlphaTileView? = null
    var textColor: Int? = null
    var fontdata: Typeface? = null
    var backgroundChanged = false

    @JvmField var photoUri: Uri? = null
    @JvmField var imagePicked = false
    /** "IMGSET": the next picked image is added to the card as a movable picture. */
    @JvmField var selectMode = ""
    /**
     * Registered in field initializers, during construction, because registerForActivityResult
     * must run before the fragment is created; handler kind 0 takes gallery results, kind 1 camera
     * results.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(), ActivityResultHandler(this, 0) as ActivityResultCallback<Uri?>)
    @Suppress("UNCHECKED_CAST")
    @JvmField val cameraLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture(), ActivityResultHandler(this, 1) as ActivityResultCallback<Boolean>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateCardBinding(inflater.inflate(R.layout.fragment_create_card, container, false))
        // Scoped to this fragment, so its lists and the storage fetches started in its init
        // survive rotation but end when the fragment is gone.
        createCardViewModel = ViewModelProvider(this)[CreateCardViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: later stickers draw above earlier ones, and textView must be set before
        // TextState wraps it.
        textSticker1 = addSticker()
        textSticker2 = addSticker()
        textSticker3 = addSticker()
        textView = textSticker2
        textState = TextState(textView)
        view.findViewById<View>(R.id.btnText).setOnClickListener { openTextDialog() }
        view.findViewById<View>(R.id.btnTextColor).setOnClickListener {
            // Each press inflates a fresh sheet: kind 1 in 7 columns for colours, kind 3 in 5
            // columns for fonts.
            openSheet(SheetBinding(sheetView()), createCardViewModel.colorList, 1, 7)
        }
        view.findViewById<View>(R.id.btnFont).setOnClickListener {
            openSheet(SheetBinding(sheetView()), createCardViewModel.fonts, 3, 5)
        }
        view.findViewById<View>(R.id.btnStickers).setOnClickListener {
            // Stickers use kind 0 in 4 columns and quotes kind 2 in one column; both sheets stay
            // reachable through fields.
            stickerBinding = SheetBinding(sheetView())
            openSheet(stickerBinding, createCardViewModel.stickers, 0, 4)
        }
        view.findViewById<View>(R.id.btnQuotes).setOnClickListener {
            quotesbinding = SheetBinding(sheetView())
            openSheet(quotesbinding, createCardViewModel.quotes, 2, 1)
        }
        view.findViewById<View>(R.id.btnBackground).setOnClickListener {
            val menu = layoutInflater.inflate(R.layout.card_bg_menu, null)
            // Kinds 2, 3 and 4 handle colour, gallery and camera.
            menu.findViewById<View>(R.id.bgColour).setOnClickListener(CreateCardClickListener(this, 2))
            menu.findViewById<View>(R.id.bgGallery).setOnClickListener(CreateCardClickListener(this, 3))
            menu.findViewById<View>(R.id.bgCamera).setOnClickListener(CreateCardClickListener(this, 4))
            bgMenuDialog = BottomDialog(requireActivity()).apply { setContentView(menu); show() }
        }
        view.findViewById<View>(R.id.btnPhoto).setOnClickListener {
            // Set before launching, since the pick returns later through handler kind 0.
            selectMode = "IMGSET"
            pickImageLauncher.launch("image/*")
        }
        view.findViewById<View>(R.id.btnPreview).setOnClickListener {
            val card = binding.cardView
            // The card must be laid out, as createBitmap rejects a zero width or height; a 1080 by
            // 1350 card takes 1080 * 1350 * 4 = 5,832,000 bytes.
            val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
            card.draw(Canvas(bitmap))
            // Stored before navigating, because the preview reads it in onCreateView.
            CreateCardPreviewFragment.cardBitmap = bitmap
            findNavController().navigate(R.id.create_card_preview_frag)
        }
    }

    private fun addSticker(): TextStickerView {
        val sticker = TextStickerView(requireContext())
        sticker.textSize = 28f
        // All three stickers start at the card's centre with wrap_content size.
        binding.cardView.addView(sticker, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return sticker
    }

    private fun sheetView() = layoutInflater.inflate(R.layout.card_option_sheet, null)

    /** Shows the list in a bottom sheet; the observer lives as long as the sheet. */
    private fun openSheet(sheet: SheetBinding, data: LiveData<*>, kind: Int, columns: Int) {
        sheet.recycler.layoutManager = GridLayoutManager(requireContext(), columns)
        val dialog = BottomDialog(requireActivity())
        dialog.setContentView(sheet.root)
        optionsDialog = dialog
        dialog.show()
        // With the dialog as owner, an already loaded list is delivered at once, while stickers or
        // quotes still fetching are delivered when their fetch completes.
        data.observe(dialog, CreateCardObserver(this, sheet.recycler, kind))
    }

    private fun openTextDialog() {
        // Each press builds a new dialog and EditText; textBinding refers to the latest.
        val text = TextBinding(layoutInflater.inflate(R.layout.card_text_dialog, null))
        textBinding = text
        text.editText.addTextChangedListener(CardTextWatcher(this, 4))
        text.root.findViewById<View>(R.id.textCancel).setOnClickListener(CreateCardClickListener(this, 0))
        text.root.findViewById<View>(R.id.textApply).setOnClickListener(CreateCardClickListener(this, 1))
        textDialog = Dialog(requireContext()).apply { setContentView(text.root); show() }
    }
}
