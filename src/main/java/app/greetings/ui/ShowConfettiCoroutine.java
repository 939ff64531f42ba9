package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Coroutine body that starts the fragment's confettiParty on the given view. The party is read
 * when the body runs, not when the coroutine is built, so it must be assigned before launch.
 */
public final class ShowConfettiCoroutine extends cg.i_2 implements jg.p_2 {
    public final MainFragment fragment;
    public final KonfettiView konfettiView;

    public ShowConfettiCoroutine(MainFragment mainFragment, KonfettiView konfettiView, ag.e_2 continuation2) {
        super(2, continuation2);
        this.fragment = mainFragment;
        this.konfettiView = konfettiView;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        return new ShowConfettiCoroutine(this.fragment, this.konfettiView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowConfettiCoroutine coroutine = (ShowConfettiCoroutine) create((sg.f0_2) obj, (ag.e_2) obj2);
        xf.m_2 unit = xf.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a_2 coroutineSingletons = bg.a_2.COROUTINE_SUSPENDED;
        mc.c_2.H(obj);
        bh.b_2 party = this.fragment.confettiParty;
        // Nothing is shown while confettiParty is null.
        if (party != null) {
            this.konfettiView.a(party);
        }
        return xf.m_2.a;
    }
}
