package app.greetings.ui;

import android.graphics.Bitmap;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import app.segment.SelfieSegmenter;
import app.ui.DialogHolder;

/**
 * Coroutine body that hands the bitmap to SelfieSegmenter. The fragment and dialog are reached
 * only through the ImageSaveCallback, and the body itself always returns unit.
 */
public final class SaveBitmapCoroutine extends cg.i_2 implements jg.p_2 {
    public final DialogHolder dialog;
    public final MainFragment fragment;
    public final Bitmap bitmap;

    public SaveBitmapCoroutine(Bitmap bitmap, MainFragment fragmentStart, DialogHolder dialogHolder, ag.e_2 continuation2) {
        super(2, continuation2);
        this.bitmap = bitmap;
        this.fragment = fragmentStart;
        this.dialog = dialogHolder;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        MainFragment mainFragment = this.fragment;
        DialogHolder dialogHolder = this.dialog;
        return new SaveBitmapCoroutine(this.bitmap, mainFragment, dialogHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapCoroutine coroutine = (SaveBitmapCoroutine) this.create(
                (sg.f0_2) obj, (ag.e_2) obj2
        );
        xf.m_2 unit = xf.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a_2 coroutineSingletons = bg.a_2.COROUTINE_SUSPENDED;
        mc.c_2.H(obj);
        SelfieSegmenter segmenter = SelfieSegmenter.instance;
        // This builds the MainFragment form of the callback, kind 1.
        SelfieSegmenter.process(
                this.bitmap,
                Boolean.FALSE,
                new ImageSaveCallback(this.fragment, this.dialog)
        );
        return xf.m_2.a;
    }
}
