/*
 * Wraps one CreateCardFG in a public final field that the constructor assigns once, without a null
 * check.
 */
package app.createcard;

import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;

/**
 * Holds a reference to [fragment].
 */
public final class CreateCardHolder {
    public CreateCardHolder(final CreateCardFG fragment) {
        this.fragment = fragment;
    }
    public final CreateCardFG fragment;
}
