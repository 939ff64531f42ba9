package app.segment

import android.graphics.Bitmap
import android.os.SystemClock
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzkc
import com.google.android.gms.internal.mlkit_vision_common.zzke
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzje
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmo
import com.google.android.gms.tasks.Tasks
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The segmenter is built once, when the object is first used, and all calls share it.
 */
object SelfieSegmenter {

    private val segmenter: qc.a_2 = run {
        val segmenterOptions = rc.a_2()
        segmenterOptions.a = 2
        val options = segmenterOptions
        val optionsUnwrapped = rc.b_2(options)

        val mlKitContext = jc.h_2.c()
        val segmenterRegistrar = mlKitContext.a(qc.c_2::class.java) as qc.c_2

        val segmenter = segmenterRegistrar.get(optionsUnwrapped) as qc.e_2
        val detectorExecutor = mlKitContext.a(jc.d_2::class.java) as jc.d_2

        val executor: Executor = detectorExecutor.a.get() as Executor

        val segmenternew = qc.a_2(segmenter, executor)

        zzmo.zzb("segmentation-selfie").zzb(
            h.a0_2(optionsUnwrapped, 28),
            zzje.ON_DEVICE_SEGMENTATION_CREATE
        )

        return@run segmenternew
    }

    /**
     * Each call starts its own scope, so the work is not a child of the caller's scope; the caller
     * still suspends until it finishes.
     */
    suspend fun segmentBitmap(bitmap: Bitmap):Bitmap=
        CoroutineScope(Dispatchers.IO).async(block = SegmentBitmapCoroutine(bitmap)).await()

    /**
     * Same pattern as segmentBitmap, but on the Default dispatcher.
     */
    suspend fun segmentAndAwait(bitmap: Bitmap):Bitmap=
        CoroutineScope(Dispatchers.Default).async(block = SegmentPreprocessCoroutine(bitmap)).await()

    fun segmentAsync(
        bitmap: Bitmap, shouldAwait: Boolean?, callback: ImageSaveCallback?) {
        // A mutable ARGB_8888 copy is used, so the caller's bitmap is never touched and the copy
        // is what the success listener receives.
        val inputImage = bitmap.copy(Bitmap.Config.ARGB_8888,true)
        val startTime = SystemClock.elapsedRealtime()

        val image = lc.a_2(inputImage)
        val inputImageWidth = inputImage.getWidth()
        val inputImageHeight = inputImage.getHeight()
        val inputImageAllocatedByteCount = inputImage.getAllocationByteCount()


        zzke.zza(
            zzkc.zzb("vision-common"),
            -1,
            1,
            startTime,
            inputImageHeight,
            inputImageWidth,
            inputImageAllocatedByteCount,
            0
        )

        // reject a closed detector and images smaller than 32x32 before running it
        val task = synchronized(segmenter) {
            Preconditions.checkNotNull(image, "InputImage can not be null")
            // The closed check and the task submission happen under one lock on segmenter.
            if (segmenter.b.get()) {
                Tasks.forException(fc.a_2("This detector is already closed!"))
            } else if (image.b >= 32 && image.c >= 32) {
                segmenter.c.c(segmenter.f, p1.g_2(segmenter, image), segmenter.d.token)
            } else {
                Tasks.forException(fc.a_2("InputImage width and height should be at least 32!"))
            }
        }

        // Both outcomes go to callback; the success path also receives inputImage and shouldAwait.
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
