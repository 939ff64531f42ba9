/*
 * Suspend block that lists the files under path in Firebase Storage and stores the resulting
 * references in repo.liveData. suspendCoroutine turns the listAll task's callbacks into a
 * suspension, so invoke returns only after the task settles: success resumes with the items, while
 * cancel and failure resume with an exception.
 */
package app.media

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoadImagesCoroutine(private val repo:FirebaseViewModel, private val path:String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val imagesLiveData = repo.liveData
        val imagesList = suspendCoroutine<List<StorageReference>> { continuation ->
            print("Alex loadImagesStorage")
            val task = FirebaseStorage.getInstance().reference.child("$path").listAll()
            task.addOnSuccessListener {
                continuation.resume(it.items)
            }
            // cancel and failure end the coroutine with the error, leaving the LiveData unset
            task.addOnCanceledListener {
                continuation.resumeWithException(CancellationException("listAll cancelled"))
            }
            task.addOnFailureListener {
                continuation.resumeWithException(it)
            }
        }
        // This sets value rather than posting it, so invoke must resume on the main thread.
        imagesLiveData.value = imagesList
    }
}
