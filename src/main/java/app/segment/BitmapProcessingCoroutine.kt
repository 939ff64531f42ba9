/*
 * Suspend block that segments bitmap, runs a second pass through segmentAndAwait only when b is
 * true, and then hands the result to BitmapSaveCoroutine on the main dispatcher.
 */
package app.segment

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapProcessingCoroutine(val b: Boolean?,val bitmap: Bitmap?,private val listener:ProcessingListener): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val btime = System.currentTimeMillis()
        // A null bitmap throws here.
        var foregroundBitmap=SelfieSegmenter.segmentBitmap(bitmap!!)
        if(b==true) {
            foregroundBitmap = SelfieSegmenter.segmentAndAwait(foregroundBitmap)
        }
        withContext(Dispatchers.Main, BitmapSaveCoroutine(listener, foregroundBitmap))
        // The logged time covers segmentation and the save on the main thread.
        Log.e("TAG", "bitmapForProcessingTime: "+((System.currentTimeMillis()-btime)))
    }
}
