/*
 * Serves house ads as banner and medium-rectangle ImageViews. It picks a random entry from the
 * JSON list stored in preferences under "inhouse", then a random image URL from that entry's list
 * for the requested size code. Loading suspends until Glide delivers, fails or clears the image,
 * and returns null when there are no entries or creatives or when an error occurs. Tapping a
 * returned image reports the click, then opens the advertised app if it is installed, or its store
 * page if not.
 */
package ads.adapters

import ads.AdUtils
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.ImageView
import api.ApiClient
import api.ApiService
import callbacks.AdCallback
import callbacks.ClickReportCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sm.smadlib.model.Inhousead
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import prefs.PreferenceStore

class InhouseAdProvider : AdProvider {
    override val adType: Int = 0

    override suspend fun loadBanner(activity: Activity): Any? {
        // Size code 50 selects the entry's banner list in requestInhouseAd.
        return requestInhouseAd(activity, 50)
    }

    override suspend fun loadMediumRectangle(activity: Activity): Any? {
        // Size code 250 selects the entry's mrect list.
        return requestInhouseAd(activity, 250)
    }


    /**
     * House ads have no adaptive banner, so callers always get null.
     */
    override suspend fun loadAdaptiveBanner(activity: Activity): Any? {
        return null
    }

    override fun showInterstitial(activity: Activity, listener: AdCallback) {
        // Fails at once, so a caller waiting on the listener never hangs.
        listener.onAdResult("Interstitial not supported yet: ${adType}", false)
    }

    override fun isInterstitialReady(activity: Activity): Boolean = false


    override fun requestFullAd(activity: Activity) {}

    override fun requestEntryAd(activity: Activity) {}


    /**
     * Returns a uniform index, so size 3 gives 0, 1 or 2; for size 0 the range is empty and
     * random() throws NoSuchElementException.
     */
    private fun randomIndex(size: Int): Int {
        val index = (0 until size).random()
        println("Devon Inhouse random num for $size is $index")
        return index
    }

    /**
     * Resumes with the loaded ImageView or null. Each resume checks isActive, so a later Glide
     * callback or a cancelled caller cannot resume a second time.
     */
    private suspend fun requestInhouseAd(context: Context, adCode: Int): Any? = suspendCancellableCoroutine { continuation ->
        val inhouseads: List<Inhousead>
        val inhousejson = PreferenceStore.getPreferences(context).getString("inhouse", null)
        // A missing or empty preference yields an empty list without parsing.
        var inhouseAdList =if(inhousejson!=null&&inhousejson.isNotEmpty()) {
            println("Devon Inhouse $inhousejson")
            try {
                // The TypeToken keeps the List<Inhousead> element type for Gson; malformed JSON
                // throws here and falls back to an empty list.
                inhouseads = Gson().fromJson<Any?>(inhousejson, object : TypeToken<List<Inhousead>>() {}.type) as List<Inhousead>
                inhouseads
            } catch (e: Exception) {
                println("Devon Inhouse getInHouseAds ${e.message}")
                mutableListOf()
            }
        }
        else mutableListOf<Inhousead>()

        // With no entries, the else branch resumes with null straight away.
        if (inhouseAdList.isNotEmpty()) {
                val ads = inhouseAdList[randomIndex(inhouseAdList.size)]
                // An empty creative list for adCode throws here, so the catch below resumes with null.
                try {
                // Codes 100, 120 and 340 select the larger_banner, nativebanner and native lists;
                // any other code gives an empty URL.
                val url = when (adCode) {
                    50 -> ads.banner[randomIndex(ads.banner.size)].also { println("Devon Inhouse BANNER requesting ") }
                    250 -> { println("Devon Inhouse M_BANNER requesting"); ads.mrect[randomIndex(ads.mrect.size)] }
                    100 -> { println("Devon Inhouse L_BANNER requesting"); ads.larger_banner[randomIndex(ads.larger_banner.size)] }
                    120 -> { println("Devon Inhouse N_BANNER requesting"); ads.nativebanner[randomIndex(ads.nativebanner.size)] }
                    340 -> { println("Devon Inhouse NATIVE requesting"); ads.native[randomIndex(ads.native.size)] }
                    else -> ""
                }
                    println("Devon Inhouse url $url")
                    var image=ImageView(context)
                    // Keeps the image's aspect ratio when it is scaled to the view width. The view is
                    // not attached until it has loaded, so the load is at the image's own size.
                    image.adjustViewBounds=true
                    Glide.with(image).load(url).override(Target.SIZE_ORIGINAL).into(object : CustomViewTarget<ImageView?, Drawable?>(image) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            image.setImageDrawable(resource)
                            // The drawable is set before resuming, so callers receive an image
                            // that is ready to show.
                            if (continuation.isActive) continuation.resume(image)
                        }
                        override fun onLoadFailed(id: Drawable?) {
                            if (continuation.isActive) continuation.resume(null)
                        }
                        // Clearing before a result also ends the wait with null.
                        override fun onResourceCleared(placeholder: Drawable?) {
                            if (continuation.isActive) continuation.resume(null)
                        }
                    })
                    image.setOnClickListener {
                        reportInhouseClick(context, ads)
                        // Null when the advertised package has no launch intent, for example when
                        // it is not installed.
                        val launchIntent = context.packageManager.getLaunchIntentForPackage(ads.pkg)
                        if (launchIntent == null) {
                            try {
                                (context as? Activity)?.let { AdUtils.openStore(it, ads.pkg,"market://details?id={pkg}", ads.referrer) }
                            } catch (a: ActivityNotFoundException) {
                                // Falls back to the web store page when no activity handles the
                                // store link.
                                context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/apps/details?id=" + ads.pkg)))
                            }
                        } else {
                            context.startActivity(launchIntent)
                        }
                    }
                } catch (e: Exception) {
                    println("Devon Inhouse Exception ${e.message}")
                    // Any exception while choosing the creative or setting up the load ends the
                    // wait with null.
                    if (continuation.isActive) continuation.resume(null)
                }

        } else {
            if (continuation.isActive) continuation.resume(null)
        }
    }

    /**
     * Builds a JSON report naming this app, the advertised package, today's date and the network
     * country, and sends it without waiting for a reply.
     */
    private fun reportInhouseClick(context: Context, inhouse: Inhousead) {
        val rootObj = JSONObject()
        rootObj.put("frompkg", context.packageName)
        rootObj.put("topkg", inhouse.pkg)
        // Day, month, then four-digit year, formatted with the device's default locale.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
        rootObj.put("date", date)
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val country = telephonyManager.networkCountryIso
        // An empty network country code is replaced with "in".
        rootObj.put("country", if (country.isEmpty()) "in" else country)

        // The JSON travels as a text/plain body.
        val body = RequestBody.create("text/plain".toMediaTypeOrNull(), rootObj.toString())

        val apiService = ApiClient.getClient().create(ApiService::class.java)

        val call = apiService.reportClick(body)

        //asynchronous call
        call.enqueue(ClickReportCallback())
    }
}
