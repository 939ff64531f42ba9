/*
 * Single-method source of a language string that implementers supply.
 */
package ui.holder;

/** Gives the language the push SDK reports for this device. */
public interface LanguageProvider {
    String getLanguage();
}
