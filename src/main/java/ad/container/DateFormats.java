/*
 * Shared timestamp pattern with milliseconds and a numeric zone offset such as +0100, using the US
 * locale.
 */
package ad.container;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The timestamp format of the SDK's reports. */
public final class DateFormats {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
}
