/*
 * Bundles an array of Religiou items, a category string and a ReligiousSubCatFragment into one
 * object. The constructor sets each final field once, and nothing here changes them afterwards.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.ReligiousSubCatFragment;
import dorbelor.birthdayframe.greetingswishes.model.Religiou;

public final class ReligiousData {
    public final Religiou[] items;
    public final String category;
    public final ReligiousSubCatFragment fragment;

    public ReligiousData(Religiou[] relArray, String str, ReligiousSubCatFragment relCatFragment) {
        this.items = relArray;
        this.category = str;
        this.fragment = relCatFragment;
    }
}
