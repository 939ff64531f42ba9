/*
 * Cuts the background out of a bitmap in steps. DispatchLambda receives the segmentation mask,
 * scales each pixel's alpha by the mask's confidence in place on the input bitmap, then launches
 * BitmapProcessingCoroutine on the Default dispatcher. SegmentationFailureListener sends errors to
 * the same ProcessingListener. The crop, edge-hardening and delivery steps are separate suspend
 * functions over one bitmap.
 */
package app.segment

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.segmentation.SegmentationMask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Result of a background removal: the cut-out, or the error. */
interface ProcessingListener {
    fun onSuccess(bitmap: Bitmap)
    fun onFailure(e: Exception)
}

/** Applies the mask to the image (alpha = foreground confidence), then runs the pipeline. */
class DispatchLambda(val shouldAwait: Boolean?, val inputImage: Bitmap, val callback: ProcessingListener?) :
    OnSuccessListener<SegmentationMask> {
    override fun onSuccess(mask: SegmentationMask) {
        // With no callback the mask is ignored and the input bitmap is left unmodified.
        val listener = callback ?: return
        val w = inputImage.width
        val h = inputImage.height
        val pixels = IntArray(w * h)
        inputImage.getPixels(pixels, 0, w, 0, 0, w, h)
        // get(i) is absolute, so the mask must hold at least w*h floats, in the same row order as
        // the pixels.
        val buffer = mask.buffer.asFloatBuffer()
        for (i in pixels.indices) {
            // Example: a fully opaque pixel (alpha 255) with confidence 0.6 gets alpha 153. toInt
            // truncates, so a confidence of 0.999 gives 254, not 255.
            val alpha = ((pixels[i] ushr 24) * buffer.get(i)).toInt()
            // Only the alpha byte changes; masking with 0xFFFFFF keeps the red, green and blue
            // bytes.
            pixels[i] = (alpha shl 24) or (pixels[i] and 0xFFFFFF)
        }
        // setPixels writes back into the input bitmap itself, so it must be mutable. hasAlpha is
        // set first so the new transparency is honoured.
        inputImage.setHasAlpha(true)
        inputImage.setPixels(pixels, 0, w, 0, 0, w, h)
        // The later steps leave the calling thread for Dispatchers.Default, in a new scope not
        // tied to any lifecycle.
        CoroutineScope(Dispatchers.Default).launch(block = BitmapProcessingCoroutine(shouldAwait, inputImage, listener))
    }
}

class SegmentationFailureListener(val callback: ProcessingListener?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // With a null callback the error is dropped.
        callback?.onFailure(e)
    }
}

/** Hands the finished bitmap to the listener (run on Main). */
class BitmapSaveCoroutine(val listener: ProcessingListener, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.onSuccess(bitmap)
}

/** First pass: crops the cut-out to the bounds of its visible pixels (the whole image when none). */
class SegmentBitmapCoroutine(val bitmap: Bitmap) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // left and top start past the last pixel, and right and bottom start at -1, so the first
        // visible pixel sets all four.
        var left = bitmap.width; var top = bitmap.height; var right = -1; var bottom = -1
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            // Any non-zero alpha counts as visible. Example: in a 10x10 image whose only visible
            // pixels are (2,3) and (5,7), the crop starts at (2,3) and is 4 wide and 5 tall.
            if (bitmap.getPixel(x, y) ushr 24 != 0) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        // right stays -1 only when every pixel is clear; the bitmap is then returned as it is.
        if (right < 0) return bitmap
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }
}

/** Optional second pass: hard edges (half-transparent pixels become fully clear or fully opaque). */
class SegmentPreprocessCoroutine(val bitmap: Bitmap) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // Works on a mutable ARGB_8888 copy, so the input is left untouched.
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        for (y in 0 until out.height) for (x in 0 until out.width) {
            val p = out.getPixel(x, y)
            // Alpha 128 or more becomes 255 with the colour kept; anything lower becomes 0, which
            // is fully clear black. For example, alpha 200 becomes 255 and alpha 100 becomes 0.
            out.setPixel(x, y, if (p ushr 24 >= 128) p or (0xFF shl 24) else 0)
        }
        return out
    }
}
