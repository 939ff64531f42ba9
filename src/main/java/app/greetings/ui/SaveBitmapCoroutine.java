/*
 * Starts segmentation of a MainFragment bitmap. The body passes the bitmap to
 * SelfieSegmenter.segmentAsync with Boolean.FALSE as its flag and an ImageSaveCallback of kind 1.
 * On success that callback shows the result through ShowResultImageCoroutine; on failure it hides
 * the progress view. invoke copies the lambda through create and runs the body at once. The
 * outcome reaches the callback, not this coroutine, which returns Unit as soon as the request has
 * been passed on.
 */
package app.greetings.ui;

import android.graphics.Bitmap;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import app.segment.SelfieSegmenter;
import app.ui.DialogHolder;

public final class SaveBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DialogHolder dialog;
    public final MainFragment fragment;
    public final Bitmap bitmap;

    public SaveBitmapCoroutine(Bitmap bitmap, MainFragment fragmentStart, DialogHolder dialogHolder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.fragment = fragmentStart;
        this.dialog = dialogHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        MainFragment mainFragment = this.fragment;
        DialogHolder dialogHolder = this.dialog;
        return new SaveBitmapCoroutine(this.bitmap, mainFragment, dialogHolder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapCoroutine coroutine = (SaveBitmapCoroutine) this.create(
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
        SelfieSegmenter segmenter = SelfieSegmenter.INSTANCE;
        // The same dialog goes into the callback, so whatever dialog is given here is the one
        // later filled with the result or cleared on failure.
        segmenter.segmentAsync(
                this.bitmap,
                Boolean.FALSE,
                new ImageSaveCallback(this.fragment, this.dialog)
        );
        return kotlin.Unit.INSTANCE;
    }
}
