/*
 * Handles the buttons of FrameEditFragment's text dialog, chosen by mode. Mode 0 only dismisses
 * fragment.textDialog. Any other mode reads the typed text and packs it with the fragment's text
 * color and font into a Triple. It adds that to the card through addTextToCard and then dismisses
 * the dialog.
 */
package app.greetings.ui;


import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;


import dorbelor.birthdayframe.greetingswishes.fragment.FrameEditFragment;

import com.google.android.material.card.MaterialCardView;


import binding.EditBinding;

import dorbelor.birthdayframe.greetingswishes.databinding.FragmentFrameEditBinding;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;
import utils.AddTextToCardKt;

public final class FrameEditClickListener implements View.OnClickListener {

    public final FrameEditFragment fragment;

    /**
     * 0 cancels the dialog; any other value confirms it and adds the text.
     */
    public final int mode;

    public FrameEditClickListener(final FrameEditFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {

        final FrameEditFragment fragment = this.fragment;

        switch (this.mode) {
            default: // 1
                Object companion2 = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                EditBinding editBinding = fragment.textDialogBinding;
                // The dialog binding must already exist; otherwise this check throws before
                // anything is added.
                Intrinsics.checkNotNull(editBinding);
                String string = ((EditText) editBinding.textInput).getText().toString();
                // textColor is a nullable Integer and is passed on unchanged, even when it is
                // null.
                Integer num = fragment.textColor;
                Typeface b12 = fragment.fontdata;
                // A font must be chosen before confirming. An unset fontdata throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (b12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fontdata");
                    throw null;
                }

                // The order (text, color, typeface) is the order addTextToCard receives.
                Triple frameStyle = new Triple(string, num, b12);

                FragmentFrameEditBinding b2 = fragment.binding;

                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }

                MaterialCardView card = b2.card;
                Intrinsics.checkNotNullExpressionValue(card, "card");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The text is added before dismissal, so if adding throws, the dialog stays open.
                AddTextToCardKt.addTextToCard(card, requireContext, frameStyle);

                Dialog dialog = fragment.textDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;

            // Cancel path: the card is left unchanged.
            case 0:
                Object companion = FrameEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Dialog dialog2 = fragment.textDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
        }
    }
}
