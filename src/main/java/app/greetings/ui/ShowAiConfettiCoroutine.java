/*
 * Starts the confetti on the AI greeting screen. The body reads the fragment's confettiLeft party
 * and, when it is set, starts it on the given KonfettiView. ImageSaveCallback kind 0 launches this
 * on the main dispatcher once the processed image is shown. invoke copies the lambda through
 * create and runs the body at once, so nothing is delayed here.
 */
package app.greetings.ui;

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ShowAiConfettiCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final KonfettiView konfettiView;
    public final AiCreateGreetings fragment;

    public ShowAiConfettiCoroutine(AiCreateGreetings greetings, KonfettiView konfettiView, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = greetings;
        this.konfettiView = konfettiView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ShowAiConfettiCoroutine(this.fragment, this.konfettiView, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowAiConfettiCoroutine coroutine = (ShowAiConfettiCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Party party = this.fragment.confettiLeft;
        // confettiLeft is read when the body runs, not when the coroutine is built, so the party
        // the fragment holds at that moment is the one played. A null party means no confetti.
        if (party != null) {
            this.konfettiView.start(party);
        }
        return kotlin.Unit.INSTANCE;
    }
}
