package app.appcompat;

import android.content.res.Configuration;
import android.os.LocaleList;

import locales.LocaleSet;
import locales.LocaleSetImpl;

public abstract class LocaleUtils {


    /**
     * The target changes only when the locale lists differ. Both the list and the primary locale
     * are then copied.
     */
    public static void updateLocales(Configuration source, Configuration incoming, Configuration target) {

        LocaleList sourceLocales = source.getLocales();
        LocaleList incomingLocales = incoming.getLocales();

        if (!sourceLocales.equals(incomingLocales)) {
            target.setLocales(incomingLocales);
            target.locale = incoming.locale;
        }
    }


    public static LocaleSet fromConfiguration(Configuration configuration) {

        String languageTags = configuration.getLocales().toLanguageTags();

        // Round-trips through language tags, so an empty list yields an empty set.
        return LocaleSet.fromTags(languageTags);
    }

    public static void setDefaultLocales(LocaleSet locales) {
        LocaleList localeList = LocaleList.forLanguageTags(((LocaleSetImpl) locales.impl).localeList.toLanguageTags());
        // Sets the process-wide default list.
        LocaleList.setDefault(localeList);
    }


    public static void applyLocales(Configuration configuration, LocaleSet locales) {
        // locales.impl must be a LocaleSetImpl, or the cast throws.
        LocaleList localeList = LocaleList.forLanguageTags(((LocaleSetImpl) locales.impl).localeList.toLanguageTags());
        configuration.setLocales(localeList);
    }
}
