/*
 * Keeps birthday events read from the database root and exposes them as a list, a replaying flow
 * and a LiveData of the parsed root. loadEvents registers one DataListener of kind 1, which fills
 * events and filteredEvents, posts the root and launches the flow emission. Two static helpers
 * give epoch milliseconds.
 */
package app.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.greetings.allwishes.ui.model.EventByMonth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BirthdayProViewModel extends ViewModel {
    // Replays the latest list, so a screen that starts collecting after the database answered
    // still gets it.
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

    public final MutableSharedFlow eventFlowAlias = this.eventFlow;

    public ArrayList<EventByMonth> events;

    /**
     * Null until the first loadEvents call; once set, it stops later calls from adding a second
     * listener.
     */
    public MutableLiveData rootLiveData;

    public ArrayList filteredEvents;

    public String dateKey;

    /**
     * On the 15th at 10:25 the result is the previous month's last day at 00:25, because minutes,
     * seconds and milliseconds keep their current values.
     */
    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.set(5, 1);
        // day 0 rolls back to the last day of the previous month
        calendar.set(5, 0);
        calendar.set(11, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads dd-MM-yyyy as local midnight in the default time zone; unparsable text yields 0, the
     * epoch.
     */
    public static long parseDateToMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date parsed = sdf.parse(dateStr);
            Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
            return parsed.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    // The first call starts listening and returns null; later calls return the current events.
    public final ArrayList<EventByMonth> loadEvents() {
        if (this.rootLiveData == null) {
            this.rootLiveData = new MutableLiveData();
            DatabaseReference query = FirebaseDatabase.getInstance().getReference();
            DataListener cb = new DataListener(this, 1);
            query.addValueEventListener(cb);
            return null;
        }
        // Still null until the first database answer arrives.
        return this.events;
    }
}
