/*
 * Pairs a CelebrityPreviewFragment with a List of items in two final fields set by the
 * constructor.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.CelebrityPreviewFragment;

import java.util.List;

public final class CelebrityPreviewData {
    public final CelebrityPreviewFragment fragment;
    public final List items;

    public CelebrityPreviewData(CelebrityPreviewFragment fragmentStart, List messageList) {
        this.fragment = fragmentStart;
        this.items = messageList;
    }
}
