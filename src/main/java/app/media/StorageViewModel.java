/*
 * Holds the default FirebaseStorage instance, a search term that starts empty, and an events
 * LiveData that stays null until assigned.
 */
package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.storage.FirebaseStorage;

public final class StorageViewModel extends ViewModel {

    public final FirebaseStorage storage;
    public MutableLiveData eventsData;

    public String searchTerm = "";

    public StorageViewModel() {

        this.storage = FirebaseStorage.getInstance();
    }


}
