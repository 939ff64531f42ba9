/*
 * Holds a list, a FrameEditFragment and a Dialog so all three can be handed over as one value.
 * Each field keeps the reference passed in.
 */
package app.greetings.ui;

import android.app.Dialog;

import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;

import java.util.List;

public final class PendingFrameData {
    public final List items;
    public final FrameEditFragment fragment;
    public final Dialog dialog;

    public PendingFrameData(final List items, final FrameEditFragment fragment, final Dialog dialog) {
        this.items = items;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
