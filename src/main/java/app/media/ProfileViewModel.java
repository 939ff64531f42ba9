package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

public final class ProfileViewModel extends ViewModel {
    /**
     * Final and created with the view model, so observers can attach early.
     */
    public final k0_2 liveData = new k0_2();

}
