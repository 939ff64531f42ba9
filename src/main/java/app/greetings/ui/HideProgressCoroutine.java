/*
 * Coroutine body that hides the photo dialog's progress view. ImageSaveCallback.onFailure launches
 * it on the main dispatcher after segmentation fails. invoke copies the lambda through create and
 * runs invokeSuspend at once; the body never suspends, so it completes within that call.
 */
package app.greetings.ui;

import android.view.View;

import app.ui.DialogHolder;

public final class HideProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DialogHolder dialog;

    public HideProgressCoroutine(DialogHolder dialogHolder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.dialog = dialogHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new HideProgressCoroutine(this.dialog, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideProgressCoroutine coroutine = (HideProgressCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2
        );
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        DialogHolder holder = this.dialog;
        // A null holder or a holder without a progress view is skipped, so the call does nothing
        // when no dialog exists.
        if (holder != null) {
            View progressView = holder.progressView;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
