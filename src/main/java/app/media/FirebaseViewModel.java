package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import app.log.LogBuilder;

public final class FirebaseViewModel extends ViewModel {
    public final k0_2 liveData;

    /**
     * Supplied by the caller and never replaced after construction.
     */
    public final LogBuilder repository;

    public FirebaseViewModel(LogBuilder repository) {
        this.repository = repository;
        this.liveData = new k0_2();
    }
}
