package app.media;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import e0.z_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import qa.c0_2;

import vg.d1_2;
import vg.e1_2;

public final class BirthdayProViewModel extends ViewModel {
    public final d1_2 eventFlow = e1_2.b(0, null, 7);

    public final d1_2 eventFlowAlias = this.eventFlow;

    public ArrayList events;

    public k0_2 rootLiveData;

    public ArrayList filteredEvents;

    public String dateKey;

    /**
     * Yields a time on the last day of the previous month, hour 0. Any day in a month gives the
     * last day of the month before. Minutes, seconds and milliseconds keep their current values.
     */
    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        ja.e_2.t(calendar, "getInstance(...)");
        calendar.set(5, 1);
        // day 0 rolls back to the last day of the previous month
        calendar.set(5, 0);
        calendar.set(11, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Expects day-month-year with dashes, e.g. "05-11-2020"; text that cannot be parsed returns 0.
     */
    public static long parseDateToMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date parsed = sdf.parse(dateStr);
            ja.e_2.t(parsed, "parse(...)");
            return parsed.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    // The first call starts listening and returns null; later calls return the current events.
    public final ArrayList loadEvents() {
        // rootLiveData doubles as the started flag, so only the first call registers a listener.
        if (this.rootLiveData == null) {
            this.rootLiveData = new k0_2();
            z_2 query = ja.e_2.I().a();
            // Kind 1 routes results into this view model's rootLiveData, events and
            // filteredEvents.
            DataListener cb = new DataListener(this, 1);
            query.b(new c0_2((qa.i_2) query.b, cb, new va.f_2((qa.f_2) query.c, (va.e_2) query.d)));
            return null;
        }
        return this.events;
    }
}
