/*
 * Converts locale data between Configuration, LocaleList and LocaleListCompat by passing it
 * through language tag strings. It also copies or applies locale lists onto configurations.
 */
package app.appcompat;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {


    public static void updateLocales(Configuration source, Configuration incoming, Configuration target) {

        LocaleList sourceLocales = source.getLocales();
        LocaleList incomingLocales = incoming.getLocales();

        // Copies only when the lists differ. The legacy locale field is set along with the list so
        // both views of the target configuration agree.
        if (!sourceLocales.equals(incomingLocales)) {
            target.setLocales(incomingLocales);
            target.locale = incoming.locale;
        }
    }


    public static LocaleListCompat fromConfiguration(Configuration configuration) {

        String languageTags = configuration.getLocales().toLanguageTags();

        return LocaleListCompat.forLanguageTags(languageTags);
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList localeList = LocaleList.forLanguageTags(locales.toLanguageTags());
        // Changes the process-wide default list rather than any one configuration.
        LocaleList.setDefault(localeList);
    }


    public static void applyLocales(Configuration configuration, LocaleListCompat locales) {
        LocaleList localeList = LocaleList.forLanguageTags(locales.toLanguageTags());
        configuration.setLocales(localeList);
    }
}
