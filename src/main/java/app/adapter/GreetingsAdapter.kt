/*
 * Feeds a RecyclerView from one of six data sources, chosen by which constructor is used. Each
 * constructor fills one list, stores its host or listener, and fixes viewType. onCreateViewHolder
 * and onBindViewHolder both switch on that stored viewType, so one adapter instance inflates one
 * row layout and wraps it in one holder class. The bind step then casts the holder back to that
 * class. Each row gets an image loaded with Glide, some text, and click listeners built from the
 * adapter, the row position and a numeric code.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.greetings.ui.AgeSpecificData
import app.greetings.ui.ReligiousData
import app.greetings.ui.WarmClickListener
import androidx.navigation.NavController
import dorbelor.birthdayframe.greetingswishes.R
import app.ui.bindings.QuotesRowBinding
import dorbelor.birthdayframe.greetingswishes.databinding.CelebrityRowLayoutBinding
import dorbelor.birthdayframe.greetingswishes.databinding.DownloadedListRowBinding
import dorbelor.birthdayframe.greetingswishes.databinding.RowItemBinding
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings
import dorbelor.birthdayframe.greetingswishes.model.Agespecific
import dorbelor.birthdayframe.greetingswishes.model.Event
import dorbelor.birthdayframe.greetingswishes.model.Religiou
import dorbelor.birthdayframe.greetingswishes.model.Warmmessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.storage.StorageReference
import kotlin.jvm.internal.Ref

class GreetingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Chosen by the constructor; selects the list and the row layout this adapter serves
    val viewType: Int
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and then reused by
     * every type except 1, which builds a fresh inflater on each call.
     */
    var inflater: LayoutInflater? = null
    var context: Context? = null
    /**
     * Set only by the storage-reference constructor and drawn on the overlay view of every row of
     * that type.
     */
    var bitmapFD: Bitmap? = null
    var elementList: ArrayList<StorageReference>? = null
    /**
     * Stored for the storage-reference mode; the adapter's own code does not call it.
     */
    var adapterOnItemClickListener: AiCreateGreetings? = null

    var activity: Activity? = null
    var contentList: ArrayList<Event>? = null
    var nav: NavController? = null

    var agespecificlist: Array<Agespecific>? = null
    var ageSpecificData: AgeSpecificData? = null

    var religiouslist: Array<Religiou>? = null
    var religiousData: ReligiousData? = null

    var warmmessageList: Array<Warmmessage>? = null
    var warmClickListener: WarmClickListener? = null

    var apiList: ArrayList<String>? = null
    var downloadedHost: FragmentActivity? = null

    /**
     * Captured in onAttachedToRecyclerView only for viewTypes 0, 4 and 5, and stays null in the
     * other modes.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Storage-reference mode (viewType 1). The bitmap parameter is non-null here, which lets
     * onBindViewHolder cast bitmapFD without a check.
     */
    constructor(apilist: ArrayList<StorageReference>?, bitmapData: Bitmap, cntx: Context?, adapterOnItemClickListener: AiCreateGreetings):super()
    {
        this.viewType = 1
        this.elementList = apilist
        this.bitmapFD = bitmapData
        this.context = cntx
        this.adapterOnItemClickListener = adapterOnItemClickListener
    }
    /**
     * Event mode (viewType 2). The activity is later handed to every CardRowViewHolder and must be
     * non-null by then.
     */
    constructor(preview_activity: Activity?, contentList: ArrayList<Event>?, nav: NavController):super()
    {
            this.viewType = 2
            this.activity = preview_activity
            this.contentList = contentList
            this.nav = nav
    }
    /**
     * Age-specific mode (viewType 0). The cast changes only the static element type, and the same
     * array object is stored.
     */
    constructor(contentList: Array<out Agespecific?>? , context: AgeSpecificData?):super()
    {
            this.viewType = 0
            this.agespecificlist = contentList as Array<Agespecific>?
            this.ageSpecificData = context
    }
    /**
     * Religious mode (viewType 5), stored the same way as the age-specific array.
     */
    constructor(contentList: Array<out Religiou?>? , context: ReligiousData?):super()
    {
        this.viewType = 5
        this.religiouslist = contentList as Array<Religiou>?
        this.religiousData = context
    }
    /**
     * Warm-message mode (viewType 4), stored the same way as the age-specific array.
     */
    constructor(contentList: Array<out Warmmessage?>? , warmClickListener: WarmClickListener?):super()
    {
        this.viewType = 4
        this.warmmessageList = contentList as Array<Warmmessage>?
        this.warmClickListener = warmClickListener
    }
    /**
     * Downloaded-images mode (viewType 3). Each element is a string passed straight to Glide as
     * the image source.
     */
    constructor(elementList: ArrayList<String>?, context: FragmentActivity?): super()
    {
        this.viewType = 3
        this.apiList = elementList
        this.downloadedHost = context
    }

    /**
     * Returns the size of the list that belongs to the current mode. The !! throws a
     * NullPointerException if that mode was built with a null list, and viewType 5 falls to the
     * religious array through else.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 ->  agespecificlist!!.size
            1 ->  elementList!!.size
            2 ->   contentList!!.size
            3 -> apiList!!.size
            4 -> warmmessageList!!.size
            else -> religiouslist!!.size
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // True for 0, 4 and 5. For viewType 2, the test 2 < 1 || 2 > 3 is false, so nothing is
        // stored.
        if((viewType < 1 || viewType > 3)) {
            this.recyclerView = recyclerView
        }
    }

    /**
     * Dispatches on the adapter's own viewType rather than on the holder, so each cast below
     * relies on onCreateViewHolder having built the matching holder class for the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder :NativeAdHolder = holder as NativeAdHolder
                val imagegicon :String? = agespecificlist!![position].icon
                val categoryName :String? = agespecificlist!![position].name
                val rowBinding: QuotesRowBinding = viewHolder.binding
                    // A null icon skips the Glide request entirely, but the name text is still
                    // set.
                    if (imagegicon != null) {
                        rowBinding.catIv.run {
                            // Loads the icon with 20-pixel rounded corners and a size override of
                            // 300, showing the loading drawable as a thumbnail until the image
                            // arrives.
                            Glide.with(this)
                                .load(imagegicon)
                                .transform(RoundedCorners(20))
                                .thumbnail(Glide.with(this).load(R.drawable.loading_img))
                                .override(300)
                                .into(this)
                        }
                    }
                    rowBinding.catName.setText(categoryName)
                    // The listener captures the position at bind time, and the trailing 0 is the
                    // code passed for this mode.
                    rowBinding.main.setOnClickListener(

                        RowClickListener(
                            this,
                            position,
                            0
                        )

                    )

            }
            1 -> {
                val viewHolder = holder as ConstraintHolder
                // A Firebase StorageReference passed directly to Glide's load.
                val sRef = this.elementList!![position]
                val bitmap = this.bitmapFD as Bitmap
                viewHolder.binding.run {
                    Glide.with(cardImageview.context)
                        .load(sRef)
                        .centerCrop()
                        .transform(RoundedCorners(30))
                        .dontAnimate()
                        .into(cardImageview)
                    // The same bitmap is set on the overlay view of every row.
                    setremoveImageview.setImageBitmap(bitmap)
                    viewHolder.itemView.setOnClickListener(
                        RowClickListener(
                            this@GreetingsAdapter, position, 1
                        )
                    )
                }
            }
            2 -> {
                // This bare cast smart-casts holder to CardRowViewHolder for the rest of the
                // branch, which is what lets holder.binding resolve.
                holder as CardRowViewHolder
                var eventDate: String
                var eName:String
                var about: String
                run {
                    // Concatenating with an empty string turns a null field into the text "null"
                    // instead of failing, so a missing name is shown as "null".
                    eName = "" + contentList!![position].name
                    eventDate = "" + contentList!![position].udate
                    about = "" + contentList!![position].info

                }
                holder.binding.run {
                     quotesText.text = eName
                    dateofbirth.text = eventDate
                     // The icon URL goes into a Ref.ObjectRef so the EventClickListener receives
                     // the same mutable box rather than a plain string.
                     val eventImageUrl = Ref.ObjectRef<String>()
                     eventImageUrl.element = "" + contentList!![position].icon
                    iv.run {
                        Glide.with(this)
                            .load(eventImageUrl.element)
                            .transform(RoundedCorners(40))
                            .thumbnail(Glide.with(this).load(R.drawable.loading_img))
                            .override(200)
                            .into(this)
                    }
                    // Name, URL box, date and info are passed as they stood when this row was
                    // bound.
                    holder.itemView.setOnClickListener(

                        EventClickListener(
                            position,
                            eName,
                            eventImageUrl,
                            eventDate,
                            about,
                            this@GreetingsAdapter
                        )
                    )
                }

            }
            3 -> {
                // The path is kept in a box typed Any? and cast back to String for Glide, so a
                // non-string element would fail at that cast.
                val imageActionItem = Ref.ObjectRef<Any?>()
                val holder = holder as DownloadedViewHolder
                imageActionItem.element = apiList!![position]
                // Prints each bound path to standard output.
                println("the value of image is  ${imageActionItem.element}")

                holder.binding.run {
                    Glide.with(iv)
                        .load(imageActionItem.element as String)
                        .transform(RoundedCorners(20))
                        .thumbnail(Glide.with(iv).load(R.drawable.loading_img))
                        .override(700)
                        .into(iv)

                    // The card uses code 0, share uses 1 and the WhatsApp button uses 2, all with
                    // the same position.
                    card.setOnClickListener(ActionClickListener (this@GreetingsAdapter,position,0))
                    // The arguments are left, top, right and bottom drawable ids, and 0 means no
                    // drawable, so only the delete icon above the text is shown.
                    actionLay.download.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_delete,0,0)
                    // The download button is reused as a remove button, and its label and icon are
                    // reset on every bind.
                    actionLay.download.text = "Remove"
                    // Removal goes through DialogClickListener with the boxed path and code 1, not
                    // through ActionClickListener.
                    actionLay.download.setOnClickListener(DialogClickListener(
                        this@GreetingsAdapter,position,imageActionItem,1))
                    actionLay.share.setOnClickListener(ActionClickListener (this@GreetingsAdapter,position,1))
                    actionLay.whatsapp.setOnClickListener(ActionClickListener(this@GreetingsAdapter,position,2))
                }
            }
            4 -> {
                // AdContainerHolder is the class onCreateViewHolder creates for viewType 4.
                val viewHolder = holder as AdContainerHolder
                val imagegicon :String? = warmmessageList!![position].icon
                val categoryName :String? = warmmessageList!![position].name

                viewHolder.binding.run {
                    if (imagegicon != null) {
                        catIv.run {
                            Glide.with(this)
                                .load(imagegicon)
                                .transform(RoundedCorners(20))
                                .thumbnail(Glide.with(this).load(R.drawable.loading_img))
                                .override(200)
                                .into(this)
                        }
                    }
                    catName.setText(categoryName)
                    // Code 4 marks a click in this mode.
                    main.setOnClickListener(

                        RowClickListener(
                            this@GreetingsAdapter,
                            position,
                            4
                        )

                    )
                }
            }
            else -> {
                // Reached for viewType 5, which onCreateViewHolder pairs with AdViewHolder.
                val viewHolder = holder as AdViewHolder
                val imagegicon :String? = religiouslist!![position].icon
                val categoryName :String? = religiouslist!![position].name
                val rowBinding: QuotesRowBinding = viewHolder.binding
                if (imagegicon != null) {
                    rowBinding.catIv.run {
                        Glide.with(this)
                            .load(imagegicon)
                            .transform(RoundedCorners(20))
                            .thumbnail(Glide.with(this).load(R.drawable.loading_img))
                            .override(300)
                            .into(this)
                    }
                }
                rowBinding.catName.setText(categoryName)
                // This mode passes code 6, not its viewType 5.
                rowBinding.main.setOnClickListener(
                    RowClickListener(
                        this@GreetingsAdapter,
                        position,
                        6
                    )
                )
            }
        }

    }

    /**
     * Ignores the viewType parameter and picks the layout from the adapter's stored mode, so every
     * row in one adapter gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when(this.viewType){
            0 -> {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                // Uses the two-argument inflate with the parent, unlike types 1, 2 and 3, which
                // pass attachToParent false explicitly.
                val binding=QuotesRowBinding.inflate(inflater!!,parent)
                NativeAdHolder(binding)
            }
            1-> {
                // Passing false leaves attaching the row to RecyclerView, which adds holder views
                // itself.
                val bin =RowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConstraintHolder(
                    bin
                )
            }
            2 -> {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                val binding =CelebrityRowLayoutBinding.inflate(inflater!!,parent,false)
                // The activity field is cast to a non-null Activity here, so event mode fails at
                // this point if it was built with a null activity.
                CardRowViewHolder(binding,activity as Activity)
            }
            3 -> {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                val binding=DownloadedListRowBinding.inflate(inflater!!,parent,false)
                DownloadedViewHolder(binding)
            }
            4 -> {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                // viewTypes 0, 4 and 5 all inflate QuotesRowBinding but wrap it in different holder
                // classes, and the bind casts depend on that.
                val binding=QuotesRowBinding.inflate(inflater!!,parent)
                AdContainerHolder(binding)
            }
            else -> {
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.context)
                }
                val binding=QuotesRowBinding.inflate(inflater!!,parent)
                AdViewHolder(binding)
            }
        }
        return layout
    }




}
