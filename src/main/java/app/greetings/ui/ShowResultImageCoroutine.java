package app.greetings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import app.ui.CardImageBinder;
import app.ui.DialogHolder;

/**
 * Shows a finished card bitmap in the dialog, keeps the scaleBitmap result on the fragment, saves
 * it, then plays confetti. The bitmap must not be null because its width and height are read.
 */
public final class ShowResultImageCoroutine extends cg.i_2 implements jg.p_2 {
    public final DialogHolder holder;
    public final Bitmap bitmap;
    public final MainFragment fragment;

    public ShowResultImageCoroutine(Bitmap bitmap, MainFragment mainFragment, DialogHolder dialogHolder, ag.e_2 continuation2) {
        super(2, continuation2);
        this.holder = dialogHolder;
        this.bitmap = bitmap;
        this.fragment = mainFragment;
    }

    @Override
    public final ag.e_2 create(Object obj, ag.e_2 continuation2) {
        return new ShowResultImageCoroutine(this.bitmap, this.fragment, this.holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowResultImageCoroutine coroutine = (ShowResultImageCoroutine) create((sg.f0_2) obj, (ag.e_2) obj2);
        xf.m_2 unit = xf.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a_2 coroutineSingletons = bg.a_2.COROUTINE_SUSPENDED;
        mc.c_2.H(obj);
        DialogHolder holder = this.holder;
        // With no holder nothing happens: no shared bitmap, no save and no confetti.
        if (holder != null) {
            View progressView = holder.progressView;
            if (progressView != null) {
                progressView.setVisibility(8);
            }
            ImageView previewImage = holder.previewImage;
            Bitmap bitmap = this.bitmap;
            if (previewImage != null) {
                previewImage.setImageBitmap(bitmap);
            }
            ImageView galleryButton = holder.galleryButton;
            if (galleryButton != null) {
                galleryButton.setVisibility(0);
            }
            ImageView saveButton = holder.saveButton;
            if (saveButton != null) {
                saveButton.setVisibility(0);
            }
            // Scaled to the bitmap's own size. sharedBitmap is set before saving so it holds the
            // image even when the save throws.
            Bitmap myBitmap = CardImageBinder.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
            this.fragment.sharedBitmap = myBitmap;
            // Save errors are printed and swallowed so the confetti below still runs.
            // handleSavedUri runs only for a non-null URI.
            try {
                Context requireContext = this.fragment.requireContext();
                ja.e_2.t(requireContext, "requireContext(...)");
                Uri savedUri = CardImageBinder.saveBitmap(requireContext, myBitmap);
                if (savedUri != null) {
                    Context requireContext2 = this.fragment.requireContext();
                    ja.e_2.t(requireContext2, "requireContext(...)");
                    CardImageBinder.handleSavedUri(requireContext2, savedUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            KonfettiView konfettiView = holder.confettiView;
            if (konfettiView != null) {
                List<Integer> confettiColors = v9.d_2.y(
                        new Integer[]{16572810, 16740973, 16003181, 11832815}
                );
                bh.f_2 position = new bh.f_2(0.2, 0.5);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                ja.e_2.u(timeUnit, "timeUnit");
                ch.b_2 emitter = new ch.b_2();
                // a is 100 (100 ms converted to ms) and b is 100 / 100 / 1000.0 = 0.001. The first
                // division is on longs, so 150 ms would also give 0.001.
                emitter.b = (emitter.a = timeUnit.convert(100L, timeUnit)) / 100 / 1000.0F;
                // Stored before the launch because ShowConfettiCoroutine reads confettiParty from
                // the fragment when it runs.
                this.fragment.confettiParty = new bh.b_2(30.0f, confettiColors, position, emitter);
                yg.d_2 dispatcher = sg.p0_2.a;
                ja.e_2.K(w1.c_2.b(xg.p_2.a), null, 0, new ShowConfettiCoroutine(this.fragment, konfettiView, null), 3);
            }
        }
        return xf.m_2.a;
    }
}
