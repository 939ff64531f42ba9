/*
 * Firebase value listener shared by two view models, with kind choosing which one it feeds. Kind 0
 * maps each snapshot to a RootNew and sets it on a BirthdayViewModel. Any other kind posts the
 * root, replaces the event list on a BirthdayProViewModel and starts the flow emission. Every
 * change at the listened location calls onDataChange again, so these steps repeat on each update.
 * Cancellation only logs.
 */
package app.media;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import dorbelor.birthdayframe.greetingswishes.model.RootNew;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DataListener implements ValueEventListener {
    public final int kind;
    /**
     * Cast to the view model matching kind on every callback; a mismatch throws ClassCastException
     * inside the try and is only logged or printed.
     */
    public final ViewModel target;

    public DataListener(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        RootNew fromJson;
        int mode = this.kind;
        ViewModel viewModel = this.target;
        switch (mode) {
            case 0:
                // Throws before the try if the snapshot is null, so that case is not caught below.
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                try {
                    // An empty snapshot gives null, which is then set as rootData's value.
                    fromJson = dataSnapshot.getValue(RootNew.class);
                    ((BirthdayViewModel) viewModel).rootData.setValue(fromJson);
                    Log.d("BirthdayProViewModel", "Data fetched successfully: " + fromJson);
                } catch (Exception e) {
                    // After a mapping failure, rootData keeps its previous value.
                    Log.e("BirthdayProViewModel", "Error parsing data: " + e.getLocalizedMessage(), e);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                try {
                    fromJson = dataSnapshot.getValue(RootNew.class);
                    BirthdayProViewModel birthdayProViewModel = (BirthdayProViewModel) viewModel;
                    MutableLiveData rootLiveData = birthdayProViewModel.rootLiveData;
                    if (rootLiveData != null) {
                        rootLiveData.postValue(fromJson);
                    }
                    // The previous list is emptied and events is set to the new one, so later
                    // loadEvents calls return it.
                    ArrayList oldEvents = birthdayProViewModel.events;
                    if (oldEvents != null) {
                        // filteredEvents normally refers to this same list, so it is emptied too.
                        oldEvents.clear();
                    }
                    RootNew rootNew = fromJson;
                    ArrayList events = rootNew != null ? rootNew.getEvents() : null;
                    // A root without events throws here after the old list was cleared, so the
                    // model keeps the emptied list and nothing is emitted.
                    Intrinsics.checkNotNull(events);
                    ArrayList filtered = events;
                    birthdayProViewModel.events = events;
                    birthdayProViewModel.getClass();
                    // filteredEvents is set before ImageFlowCoroutine emits the new list.
                    birthdayProViewModel.filteredEvents = filtered;
                    // viewModelScope cancels the coroutine when the model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(birthdayProViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageFlowCoroutine(birthdayProViewModel, filtered));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Neither branch touches view model state, so observers keep their last value.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                Log.e("BirthdayProViewModel", "Database error: " + databaseError.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                System.out.println((Object) ("Kiran  Database from fiebase" + databaseError.getMessage()));
                return;
        }
    }
}
