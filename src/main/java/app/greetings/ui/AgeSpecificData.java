/*
 * Bundles an array of Agespecific entries, a title string and an AgeSpecificFragment into one
 * object. The constructor sets each final field once, and nothing here changes them afterwards.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.AgeSpecificFragment;
import dorbelor.birthdayframe.greetingswishes.model.Agespecific;

public final class AgeSpecificData {
    public final Agespecific[] ages;
    public final String title;
    public final AgeSpecificFragment fragment;

    public AgeSpecificData(Agespecific[] ageArray, String str, AgeSpecificFragment ageSpecificFragment) {
        this.ages = ageArray;
        this.title = str;
        this.fragment = ageSpecificFragment;
    }
}
