/*
 * Coroutine body that fills the celebrities RecyclerView. It puts the fragment's activity, the
 * given list and the fragment's NavController into a GreetingsAdapter, then lays the items out in
 * a three-column grid. invoke builds a fresh copy through create and runs invokeSuspend at once.
 * The body never suspends, so the whole setup finishes inside that one call.
 */
package app.greetings.ui;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GreetingsAdapter;

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesFragment;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CelebrityGridCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CelebritiesFragment fragment;
    /**
     * Handed to GreetingsAdapter as is; nothing here checks its contents.
     */
    public final ArrayList list;

    public CelebrityGridCoroutine(CelebritiesFragment fragment, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the fragment and list carry over into the new
        // instance.
        return new CelebrityGridCoroutine(fragment, this.list, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CelebrityGridCoroutine celebrityGridCoroutine = (CelebrityGridCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit returned. Nothing in the body suspends,
        // so the work is already done at this point.
        celebrityGridCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Activity activity = this.fragment.getActivity();
        // A fragment that is not attached has no activity. That case throws
        // UninitializedPropertyAccessException before any adapter is built.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        ArrayList events = this.list;
        NavController navController = NavHostFragment.findNavController(this.fragment);
        GreetingsAdapter greetingsAdapter = new GreetingsAdapter(activity,events,navController);
        ((RecyclerView) this.fragment.getBinding().rv).setAdapter(greetingsAdapter);
        RecyclerView recyclerView = (RecyclerView) this.fragment.getBinding().rv;
        if (this.fragment.getActivity() == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else {
            // The grid has three columns; for example, 10 items fill four rows, and the last row
            // holds a single item. The activity captured at the start is used here, not the one
            // just re-read.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        }
        return Unit.INSTANCE;
    }
}
