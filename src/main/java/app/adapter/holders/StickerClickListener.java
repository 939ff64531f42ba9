/*
 * Handles a tap on a sticker row. It reads the fragment from the card holder, shows that
 * fragment's loader, wraps the row's current drawable in an Envelope, and hands it in a
 * Ref.ObjectRef to a kind 6 MultiClickListener that it runs straight away with the tapped view.
 */
package app.adapter.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.adapter.MultiClickListener;
import app.createcard.CreateCardHolder;
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;
import envelope.Envelope;
import kotlin.jvm.internal.Ref;

/**
 * A tap on a sticker: shows the loader, then puts the sticker's image on the card (MultiClickListener 6).
 */
public final class StickerClickListener implements View.OnClickListener {
    public final CreateCardHolder holder;
    public final View view;
    public final StickerItemViewHolder item;
    public final int kind;

    public StickerClickListener(CreateCardHolder holder, View view, StickerItemViewHolder item, int kind) {
        this.holder = holder;
        this.view = view;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        CreateCardFG fragment = holder.fragment;
        // Shown first, so it is already visible while the kind 6 listener applies the sticker.
        fragment.getBinding().loader.setVisibility(View.VISIBLE);
        Drawable drawable = item.imageView.getDrawable();
        // When the row has no drawable, or its drawable has no constant state to clone from, no
        // copy can be made and the original (possibly null) goes into the Envelope instead.
        Ref.ObjectRef<Envelope> ref = new Ref.ObjectRef<>();
        // A copy, so the list row and the card do not share one drawable.
        ref.element = new Envelope(drawable == null || drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable());
        // A fresh listener is built on every tap and run at once, rather than being installed on
        // any view.
        new MultiClickListener(6, fragment, ref).onClick(v);
    }
}
