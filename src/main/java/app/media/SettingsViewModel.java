/*
 * Loads string lists from Firebase Storage folders and publishes them on liveData, caching each
 * list by folder path so a repeat request posts from memory.
 */
package app.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.storage.FirebaseStorage;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<List<String>> liveData = new MutableLiveData<>();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public String lastQuery = "";

    // Posts the list cached under path, or lists the folder and parses its first file
    // (StorageListCallback caches it under path).
    public final void fetchQuotes(String path) {
        // Recorded before the cache lookup, so it tracks cached requests too.
        this.lastQuery = path;
        // A null path throws here, as ConcurrentHashMap rejects null keys.
        List cached = (List) this.cache.get(path);
        if (cached != null) {
            this.liveData.setValue(cached);
            return;
        }
        StorageListCallback callback = new StorageListCallback(this, path);
        FirebaseStorage.getInstance().getReference().child(path).listAll()
                .addOnSuccessListener(callback::invoke)
                .addOnFailureListener(new FailureHandler(this, 0));
    }
}
