package app.greetings.ui;

import android.view.View;

import app.ui.DialogHolder;

/**
 * Coroutine body that hides the dialog's progress view. A null holder or a null progress view
 * makes it a no-op.
 */
public final class HideProgressCoroutine extends cg.i_2 implements jg.p_2 {
    public final DialogHolder dialog;

    public HideProgressCoroutine(DialogHolder dialogHolder, ag.e_2 continuation2) {
        super(2, continuation2);
        this.dialog = dialogHolder;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        return new HideProgressCoroutine(this.dialog, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideProgressCoroutine coroutine = (HideProgressCoroutine) create(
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
        DialogHolder holder = this.dialog;
        if (holder != null) {
            View progressView = holder.progressView;
            if (progressView != null) {
                // GONE (8) also frees the view's layout space, unlike INVISIBLE.
                progressView.setVisibility(8);
            }
        }
        return xf.m_2.a;
    }
}
