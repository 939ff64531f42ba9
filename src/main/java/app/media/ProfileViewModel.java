/*
 * Exposes one untyped LiveData that holds no value until set.
 */
package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();

}
