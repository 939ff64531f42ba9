/*
 * Holds a GifSorryFragment with an untyped List so both pass as one value. The list reference is
 * stored as given.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.GifSorryFragment;

import java.util.List;

public final class GifListHolder {

    public final GifSorryFragment fragment;
    public final List items;

    public GifListHolder(final GifSorryFragment fragment,
                         final List items) {

        this.fragment = fragment;
        this.items = items;
    }
}
