package app.greetings.ui;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GreetingsAdapter;

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesFragment;

import java.util.ArrayList;

/**
 * Coroutine body that fills the celebrity recycler view with a GreetingsAdapter over the given
 * list and sets a grid layout manager.
 */
public final class CelebrityGridCoroutine extends cg.i_2 implements jg.p_2 {
    public final CelebritiesFragment fragment;
    public final ArrayList list;

    public CelebrityGridCoroutine(CelebritiesFragment fragment, ArrayList arrayList, ag.e_2 continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
        this.list = arrayList;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        return new CelebrityGridCoroutine(fragment, this.list, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs the body to the end. Nothing suspends, so
        // unit is returned.
        CelebrityGridCoroutine celebrityGridCoroutine = (CelebrityGridCoroutine) create((sg.f0_2) obj, (ag.e_2) obj2);
        xf.m_2 unit = xf.m_2.a;
        celebrityGridCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a_2 coroutineSingletons = bg.a_2.COROUTINE_SUSPENDED;
        mc.c_2.H(obj);
        Activity activity = this.fragment.activity;
        // An unset activity throws here, before any view is touched.
        if (activity == null) {
            ja.e_2.a0("activity");
            throw null;
        }
        ArrayList companyNameRV = this.list;
        x2.v_2 navController = com.bumptech.glide.d_2.l(this.fragment);
        GreetingsAdapter greetingsAdapter = new GreetingsAdapter(activity,companyNameRV,navController);
        ((RecyclerView) this.fragment.getBinding().recyclerView).setAdapter(greetingsAdapter);
        RecyclerView recyclerView = (RecyclerView) this.fragment.getBinding().recyclerView;
        if (this.fragment.activity == null) {
            ja.e_2.a0("activity");
            throw null;
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(3, 0));
        }
        return xf.m_2.a;
    }
}
