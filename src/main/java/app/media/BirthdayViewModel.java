package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

public final class BirthdayViewModel extends ViewModel {
    /**
     * Set by DataListener kind 0; left unchanged when parsing fails.
     */
    public final k0_2 rootData = new k0_2();
}
