/*
 * A single mutable slot for the application context, which stays null until it is assigned.
 */
package tracker;

import android.content.Context;

/** The application context the viewability activation keeps. */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;
}
