package app.media;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.k0_2;

import dorbelor.birthdayframe.greetingswishes.model.RootNew;

import java.util.ArrayList;

/**
 * One listener serves two view models: kind 0 must be given a BirthdayViewModel, any other kind a
 * BirthdayProViewModel, or the cast below fails.
 */
public final class DataListener implements la.l_2 {
    public final int kind;
    public final ViewModel target;

    public DataListener(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(g7.k_2 dataSnapshot) {
        RootNew fromJson;
        int mode = this.kind;
        ViewModel viewModel = this.target;
        switch (mode) {
            case 0:
                ja.e_2.u(dataSnapshot, "dataSnapshot");
                try {
                    // A parse or cast failure is caught and logged, so rootData keeps its previous
                    // value.
                    fromJson = (RootNew) ua.b_2.b(RootNew.class, ((ya.m_2) dataSnapshot.c).b.getValue());
                    ((BirthdayViewModel) viewModel).rootData.i(fromJson);
                    Log.d("BirthdayProViewModel", "Data fetched successfully: " + fromJson);
                } catch (Exception e) {
                    Log.e("BirthdayProViewModel", "Error parsing data: " + e.getLocalizedMessage(), e);
                }
                return;
            default:
                ja.e_2.u(dataSnapshot, "dataSnapshot");
                try {
                    fromJson = (RootNew) ua.b_2.b(RootNew.class, ((ya.m_2) dataSnapshot.c).b.getValue());
                    BirthdayProViewModel birthdayProViewModel = (BirthdayProViewModel) viewModel;
                    k0_2 rootLiveData = birthdayProViewModel.rootLiveData;
                    // rootLiveData is null until loadEvents has run once, so the update is skipped
                    // then.
                    if (rootLiveData != null) {
                        rootLiveData.h(fromJson);
                    }
                    // The previous list is emptied, but the events field itself is not reassigned
                    // here.
                    ArrayList oldEvents = birthdayProViewModel.events;
                    if (oldEvents != null) {
                        oldEvents.clear();
                    }
                    RootNew rootNew = fromJson;
                    ArrayList events = rootNew != null ? rootNew.getEvents() : null;
                    ja.e_2.r(events);
                    ArrayList filtered = events;
                    birthdayProViewModel.getClass();
                    // filteredEvents is set before Setup starts, so Setup sees the new list.
                    birthdayProViewModel.filteredEvents = filtered;
                    ja.e_2.K(c1_2.f(birthdayProViewModel), null, 0, new Setup(birthdayProViewModel, null), 3);
                } catch (Exception e) {
                    // Any failure in this branch is only printed, leaving earlier steps applied,
                    // e.g. cleared events.
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void b(la.a_2 databaseError) {
        // kind decides only where the error is written; neither branch touches the view model.
        switch (this.kind) {
            case 0:
                ja.e_2.u(databaseError, "databaseError");
                Log.e("BirthdayProViewModel", "Database error: " + databaseError.b);
                return;
            default:
                ja.e_2.u(databaseError, "databaseError");
                System.out.println((Object) ("Kiran  Database from fiebase" + databaseError.b));
                return;
        }
    }
}
