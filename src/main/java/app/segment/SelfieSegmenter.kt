/*
 * Holds one shared ML Kit selfie segmenter in single-image mode and runs it on bitmaps.
 * segmentBitmap and segmentAndAwait start SegmentBitmapCoroutine or SegmentPreprocessCoroutine in
 * a new scope on IO or Default and await the result. segmentAsync copies the bitmap, submits it to
 * the segmenter and reports through DispatchLambda on success or SegmentationFailureListener on
 * failure.
 */
package app.segment

import android.graphics.Bitmap
import android.os.SystemClock
import app.greetings.ui.ImageSaveCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object SelfieSegmenter {

    /**
     * Built once, when the object is first used, and shared by every call.
     */
    private val segmenter: Segmenter = run {
        val segmenterOptions = SelfieSegmenterOptions.Builder()
        segmenterOptions.setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
        val options = segmenterOptions
        val optionsUnwrapped = options.build()

        val client = Segmentation.getClient(optionsUnwrapped)

        return@run client
    }

    /**
     * The new scope is not a child of the caller's job, so cancelling the caller stops only the
     * await and the async block keeps running.
     */
    suspend fun segmentBitmap(bitmap: Bitmap):Bitmap=
        CoroutineScope(Dispatchers.IO).async(block = SegmentBitmapCoroutine(bitmap)).await()

    suspend fun segmentAndAwait(bitmap: Bitmap):Bitmap=
        CoroutineScope(Dispatchers.Default).async(block = SegmentPreprocessCoroutine(bitmap)).await()

    fun segmentAsync(
        bitmap: Bitmap, shouldAwait: Boolean?, callback: ImageSaveCallback?) {
        // The mutable ARGB_8888 copy leaves the caller's bitmap unchanged, and DispatchLambda gets
        // this copy.
        val inputImage = bitmap.copy(Bitmap.Config.ARGB_8888,true)
        val startTime = SystemClock.elapsedRealtime()

        val image = InputImage.fromBitmap(inputImage, 0)
        val inputImageWidth = inputImage.getWidth()
        val inputImageHeight = inputImage.getHeight()
        val inputImageAllocatedByteCount = inputImage.getAllocationByteCount()


        // reject images smaller than 32x32 before running it
        val task = synchronized(segmenter) {
            Preconditions.checkNotNull(image, "InputImage can not be null")
            // A 31x100 image gets an INVALID_ARGUMENT failure at once and goes to the failure
            // listener without process being called.
            if (image.width >= 32 && image.height >= 32) {
                segmenter.process(image)
            } else {
                Tasks.forException(MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT))
            }
        }

        task.addOnSuccessListener(
                DispatchLambda(
                    shouldAwait,
                    inputImage,
                    callback
                )
            )
            .addOnFailureListener(SegmentationFailureListener(callback))
    }

    var failureCount = 0
    var pendingCount = 0
    var placeholderBuffer: ByteBuffer = ByteBuffer.allocate(0)

}
