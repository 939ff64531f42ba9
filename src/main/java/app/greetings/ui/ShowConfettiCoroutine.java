/*
 * Plays the MainFragment confetti by starting the fragment's confettiParty on the given
 * KonfettiView. ShowResultImageCoroutine assigns confettiParty just before launching this on the
 * main dispatcher, so the party read here is the one it has just built. invoke copies the lambda
 * through create and runs the body straight away.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ShowConfettiCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final KonfettiView konfettiView;

    public ShowConfettiCoroutine(MainFragment mainFragment, KonfettiView konfettiView, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = mainFragment;
        this.konfettiView = konfettiView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ShowConfettiCoroutine(this.fragment, this.konfettiView, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowConfettiCoroutine coroutine = (ShowConfettiCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Party party = this.fragment.confettiParty;
        // The party is read from the fragment when the body runs, not passed in. When
        // confettiParty is null, no animation starts.
        if (party != null) {
            this.konfettiView.start(party);
        }
        return kotlin.Unit.INSTANCE;
    }
}
