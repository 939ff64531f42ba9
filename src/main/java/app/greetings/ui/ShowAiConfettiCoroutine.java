package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Coroutine body that starts the fragment's confettiLeft party on the given view. The party is
 * read when the body runs, so it must be assigned before launch.
 */
public final class ShowAiConfettiCoroutine extends cg.i_2 implements jg.p_2 {
    public final KonfettiView konfettiView;
    public final AiCreateGreetings fragment;

    public ShowAiConfettiCoroutine(AiCreateGreetings greetings, KonfettiView konfettiView, ag.e_2 continuation2) {
        super(2, continuation2);
        this.fragment = greetings;
        this.konfettiView = konfettiView;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        return new ShowAiConfettiCoroutine(this.fragment, this.konfettiView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowAiConfettiCoroutine coroutine = (ShowAiConfettiCoroutine) create((sg.f0_2) obj, (ag.e_2) obj2);
        xf.m_2 unit = xf.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a_2 coroutineSingletons = bg.a_2.COROUTINE_SUSPENDED;
        mc.c_2.H(obj);
        bh.b_2 party = this.fragment.confettiLeft;
        // Nothing is shown while confettiLeft is null.
        if (party != null) {
            this.konfettiView.a(party);
        }
        return xf.m_2.a;
    }
}
