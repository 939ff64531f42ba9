/*
 * Shows a segmented image in the MainFragment photo dialog and completes the steps around it. It
 * hides the progress view, puts the bitmap in the preview, and shows the gallery, camera and save
 * buttons. It then stores a scaled copy on the fragment and saves it through CardImageBinder. When
 * the dialog has a confetti view, it builds a confetti party and starts it in a separate
 * coroutine. ImageSaveCallback kind 1 launches this on the main dispatcher. Everything depends on
 * a non-null holder; without one, neither the views nor the save are touched.
 */
package app.greetings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import app.ui.CardImageBinder;
import app.ui.DialogHolder;

public final class ShowResultImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DialogHolder holder;
    /**
     * Must be non-null whenever holder is set, because its width and height are read without a
     * check.
     */
    public final Bitmap bitmap;
    public final MainFragment fragment;

    public ShowResultImageCoroutine(Bitmap bitmap, MainFragment mainFragment, DialogHolder dialogHolder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = dialogHolder;
        this.bitmap = bitmap;
        this.fragment = mainFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ShowResultImageCoroutine(this.bitmap, this.fragment, this.holder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowResultImageCoroutine coroutine = (ShowResultImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        DialogHolder holder = this.holder;
        if (holder != null) {
            View progressView = holder.progressView;
            if (progressView != null) {
                // The progress view is hidden before the result appears, so the spinner and the
                // finished image are never visible together.
                progressView.setVisibility(View.GONE);
            }
            ImageView previewImage = holder.previewImage;
            Bitmap bitmap = this.bitmap;
            if (previewImage != null) {
                previewImage.setImageBitmap(bitmap);
            }
            ImageView galleryButton = holder.galleryButton;
            if (galleryButton != null) {
                galleryButton.setVisibility(View.VISIBLE);
            }
            ImageView cameraButton = holder.cameraButton;
            if (cameraButton != null) {
                cameraButton.setVisibility(View.VISIBLE);
            }
            ImageView saveButton = holder.saveButton;
            if (saveButton != null) {
                saveButton.setVisibility(View.VISIBLE);
            }
            // The target size equals the source size, so a 720 by 960 bitmap asks for 720 by 960.
            // The result becomes fragment.bitmap, and that is the copy saved below.
            Bitmap myBitmap = CardImageBinder.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
            this.fragment.bitmap = myBitmap;
            // Any exception from saving, including requireContext on a fragment that is not
            // attached, is printed and skipped; the confetti step below still runs.
            try {
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Uri savedUri = CardImageBinder.saveBitmap(requireContext, myBitmap);
                // handleSavedUri runs only when saveBitmap returns a URI; a null URI skips it
                // quietly.
                if (savedUri != null) {
                    Context requireContext2 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    CardImageBinder.handleSavedUri(requireContext2, savedUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            KonfettiView konfettiView = holder.confettiView;
            if (konfettiView != null) {
                // Four fixed colour values, passed unchanged to the party builder.
                List<Integer> confettiColors = java.util.Arrays.asList(
                        new Integer[]{16572810, 16740973, 16003181, 11832815}
                );
                // Relative coordinates within the KonfettiView: 0.2 of the width from the left and
                // halfway down.
                Position.Relative position = new Position.Relative(0.2, 0.5);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                // Emits for 100 ms, 100 particles in all.
                EmitterConfig emitter = new Emitter(100L, timeUnit).max(100);
                // Particles start at speed 30. The party is stored on the fragment because
                // ShowConfettiCoroutine reads it from there rather than taking it as an argument.
                this.fragment.confettiParty = new PartyFactory(emitter).setSpeed(30.0f).colors(confettiColors).position(position).build();
                // The confetti runs as its own coroutine in a new main-dispatcher scope, so it
                // starts after this body returns rather than inside it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowConfettiCoroutine(this.fragment, konfettiView, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
