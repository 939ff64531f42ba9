package app.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class ImageListViewModel : ViewModel() {
    private val storage = FirebaseStorage.getInstance()

    private var imagesLiveData: MutableLiveData<List<StorageReference>>? = null

    private var currentPath: String = ""

    fun loadImages(path: String): MutableLiveData<List<StorageReference>> {
        // Repeated calls with the same path return the existing LiveData without listing again.
        if (path != currentPath) {
            val liveData = MutableLiveData<List<StorageReference>>()
            imagesLiveData = liveData
            currentPath = path
            // The listener writes to this call's liveData, so a late result for an older path
            // fills only that path's LiveData. On failure the value stays unset.
            // A failed path is forgotten, so the next request for it lists again.
            storage.reference.child(path).listAll().addOnSuccessListener { result ->
                liveData.value = result.items
            }.addOnFailureListener { exception ->
                if (currentPath == path) currentPath = ""

            }
        }
        return imagesLiveData as MutableLiveData<List<StorageReference>>
    }
}
