/*
 * Holds the suspension state for MainFragment.saveBitmap. On resume it stores the incoming result,
 * sets the top bit of label, and calls saveBitmap again with null arguments and this object as the
 * continuation.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import app.ui.DialogHolder;

public final class MainFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MainFragment fragment;
    public DialogHolder dialog;
    public final MainFragment owner;

    public MainFragmentContinuation(MainFragment mainFragment, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = mainFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        MainFragment mainFragment = this.owner;
        return mainFragment.saveBitmap(null, null, this);
    }
}
