package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import java.util.ArrayList;

public final class EventsViewModel extends ViewModel {
    public final String userId;

    public k0_2 cachedList;
    public k0_2 resultLiveData;

    public final ArrayList eventList = new ArrayList();
    public final k0_2 eventsLiveData = new k0_2();
    /**
     * Same instance as eventsLiveData; both names reach one holder, as with loadingData and
     * statusData below.
     */
    public final k0_2 eventsData = this.eventsLiveData;

    public final ArrayList pendingList = new ArrayList();
    public final k0_2 loadingLiveData = new k0_2();
    public final k0_2 loadingData = this.loadingLiveData;

    public final ArrayList cachedItems = new ArrayList();
    public final k0_2 statusLiveData = new k0_2();
    public final k0_2 statusData = this.statusLiveData;

    public String searchQuery = "";
    /**
     * Receives an empty list whenever FetchErrorHandler reports a failure.
     */
    public final k0_2 resultsLiveData;

    public EventsViewModel() {

        this.userId = "";
        this.resultsLiveData = new k0_2();
    }
}
