/*
 * Holds a LogBuilder repository passed in by the caller and a LiveData for lists of storage
 * references, which has no value until one is set.
 */
package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.storage.StorageReference;

import java.util.List;

import logging.LogBuilder;

public final class FirebaseViewModel extends ViewModel {
    public final MutableLiveData<List<StorageReference>> liveData;

    public final LogBuilder repository;

    public FirebaseViewModel(LogBuilder repository) {
        this.repository = repository;
        this.liveData = new MutableLiveData<>();
    }
}
