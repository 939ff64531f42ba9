/*
 * Holds a Family array and a FamilyCategoryFragment so both travel as one value. The array
 * reference is kept as given and is not copied.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.FamilyCategoryFragment;
import dorbelor.birthdayframe.greetingswishes.model.Family;

public final class FamilyListHolder {
    public final Family[] families;
    public final FamilyCategoryFragment fragment;

    public FamilyListHolder(final Family[] families,
                            final FamilyCategoryFragment fragment) {

        this.families = families;
        this.fragment = fragment;
    }

}
