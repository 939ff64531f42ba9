/*
 * Failure listener for EventsViewModel requests that discards the exception and posts a new empty
 * list to resultsLiveData, identically for every kind.
 */
package app.media;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FetchErrorHandler implements OnFailureListener {
    /**
     * Only selects a branch; both branches act the same.
     */
    public final int kind;
    public final EventsViewModel viewModel;

    public FetchErrorHandler(EventsViewModel eventsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = eventsViewModel;
    }

    @Override
    public final void onFailure(Exception e) {
        EventsViewModel eventsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                // postValue works from any thread; observers get the value later on the main
                // thread, and rapid posts may collapse into the last one.
                eventsViewModel.resultsLiveData.postValue(new ArrayList());
                return;
            default:
                Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                eventsViewModel.resultsLiveData.postValue(new ArrayList());
                return;
        }
    }
}
