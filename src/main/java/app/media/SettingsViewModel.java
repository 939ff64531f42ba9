package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import java.util.concurrent.ConcurrentHashMap;

public final class SettingsViewModel extends ViewModel {
    public final k0_2 liveData = new k0_2();
    /**
     * ConcurrentHashMap rejects null keys and values, so none may be stored.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public String lastQuery = "";
}
