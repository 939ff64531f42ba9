/*
 * Keeps every message in a shared in-memory list until flush clears it. Both methods lock the
 * class, so logging from several threads is serialized.
 */
package diagnostics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The SDK log: entries are kept until flushed, and echoed to logcat when asked. */
public final class Logger {
    public static final List<String> entries = new ArrayList<>();

    public static synchronized void log(String message, int level, int type, boolean toConsole) {
        entries.add(message);
        if (toConsole) {
            Log.i("AdColony", message);
        }
    }

    public static synchronized void flush() {
        entries.clear();
    }
}
