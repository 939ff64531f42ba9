/*
 * Declares a per-letter phrase lookup and a closing line, so the poem's wording can be swapped.
 */
package dorbelor.birthdayframe.greetingswishes.activity;

/** The phrase for each letter of a name, and the poem's closing line. */
public interface PoemLookup {
    String lookupLetter(char letter);

    String footer();
}
