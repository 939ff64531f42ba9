/*
 * Plain state holder for event screens with no behaviour of its own; FetchErrorHandler posts an
 * empty list to resultsLiveData when a fetch fails.
 */
package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class EventsViewModel extends ViewModel {
    public final String userId;

    /**
     * Both start null.
     */
    public MutableLiveData cachedList;
    public MutableLiveData resultLiveData;

    public final ArrayList eventList = new ArrayList();
    public final MutableLiveData eventsLiveData = new MutableLiveData();
    /**
     * Same object as eventsLiveData, as are loadingData and statusData for their pairs.
     */
    public final MutableLiveData eventsData = this.eventsLiveData;

    public final ArrayList pendingList = new ArrayList();
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData loadingData = this.loadingLiveData;

    public final ArrayList cachedItems = new ArrayList();
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData statusData = this.statusLiveData;

    public String searchQuery = "";
    public final MutableLiveData resultsLiveData;

    public EventsViewModel() {

        // userId is final and always the empty string.
        this.userId = "";
        this.resultsLiveData = new MutableLiveData();
    }
}
