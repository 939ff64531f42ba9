/*
 * Handles the two buttons of TextEditorDialog. Action 0 applies the entered text to the dialog's
 * BubbleTextView and puts the bubble in the host container; any other action just cancels the
 * dialog. Applying looks up the saved color and font positions in the lists of TextEditorViewModel
 * and picks a bubble image by text length. It then copies text, color, font and size onto the
 * bubble and its paint and re-adds the bubble. Text that is empty after trimming changes nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dorbelor.birthdayframe.greetingswishes.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final TextEditorDialog fragment;

    public DialogClickListener(TextEditorDialog dialog, int action) {
        this.action = action;
        this.fragment = dialog;
    }

    @Override
    public void onClick(View clickedView) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String enteredText = StringsKt.trim((CharSequence) ((EditText) fragment.getBinding().editText).getText().toString()).toString();

                // Whitespace alone counts as empty because of the trim, but the text applied below
                // is read again untrimmed, so leading and trailing spaces are kept.
                if (enteredText.length() == 0) {
                    Dialog currentDialog = fragment.getDialog();
                    if (currentDialog != null) currentDialog.cancel();
                } else {
                    View rootView = fragment.getView();
                    Context ctx;
                    if (rootView != null) {
                        ctx = rootView.getContext();
                    } else {
                        ctx = null;
                    }
                    // Throws when the fragment has no view, before the edit text or the bubble is
                    // changed.
                    Intrinsics.checkNotNull(ctx);
                    Typeface.createFromAsset(ctx.getAssets(), "1.ttf");

                    ((EditText) fragment.getBinding().editText).setTextColor(Color.parseColor("#FF000000"));

                    // 0 means no color or font was picked in the dialog, so the bubble's current
                    // one is kept; otherwise the saved positions index the dialog's lists.
                    TextEditorViewModel lists = new ViewModelProvider(fragment).get(TextEditorViewModel.class);
                    int pickedColor = fragment.bubbleTextView.textColor;
                    if (fragment.savedColorIndex != 0) {
                        pickedColor = lists.getColorList().get(fragment.savedColorIndex).getColor();
                    }

                    Typeface selectedFont;
                    if (fragment.savedFontIndex == 0) {
                        selectedFont = fragment.bubbleTextView.typeface;
                    } else {
                        Context requireContext = fragment.requireContext();
                        selectedFont = ResourcesCompat.getFont(requireContext, lists.getFontList().get(fragment.savedFontIndex).getFontstyle());
                    }

                    String finalText = ((EditText) fragment.getBinding().editText).getText().toString();
                    Number colorIndex = pickedColor;

                    Context resourcesContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(resourcesContext, "requireContext(...)");

                    BubbleTextView bubble = fragment.bubbleTextView;
                    // A new BubbleOperationListener bound to this fragment replaces any earlier
                    // one each time text is applied.
                    bubble.setOperationListener(new BubbleOperationListener(fragment));

                    // Thresholds use the untrimmed length: up to 200 characters gives the first
                    // image, 201 to 399 the second, 400 to 799 the third, and 800 or more the
                    // last. For example, 450 characters selects bubble_7_rb_500_200.
                    if (finalText.length() <= 200) {
                        bubble.setImageResource(R.mipmap.bubble_7_rb_250);
                    } else if (finalText.length() > 200 && finalText.length() < 400) {
                        bubble.setImageResource(R.mipmap.bubble_7_rb_100);
                    } else if (finalText.length() >= 400 && finalText.length() < 800) {
                        bubble.setImageResource(R.mipmap.bubble_7_rb_500_200);
                    } else {
                        bubble.setImageResource(R.mipmap.bubble_7_rb);
                    }

                    // pickedColor is a color int, either the bubble's own or one from the list,
                    // boxed and unboxed through Number without change.
                    int selectedColor = colorIndex.intValue();
                    bubble.text = finalText;
                    bubble.textColor = selectedColor;
                    bubble.typeface = selectedFont;
                    // Fields and paint are set together so the stored color and typeface match the
                    // ones on the paint.
                    bubble.textPaint.setColor(selectedColor);
                    bubble.textPaint.setTypeface(selectedFont);
                    // The paint's current size, taken back from px to sp, is stored as both initial and
                    // current size, and the paint is set to that value converted from sp. At 14sp with
                    // density 2 and font scale 1, that is 28px, however often the text is applied.
                    float textSize = bubble.textPaint.getTextSize() / bubble.displayMetrics.scaledDensity;
                    bubble.initialTextSize = textSize;
                    bubble.currentTextSize = textSize;
                    bubble.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, bubble.displayMetrics));
                    bubble.lastText = bubble.text;

                    ViewGroup hostContainer = fragment.container;
                    // If the bubble is already in this container, removing it first avoids the
                    // exception addView throws for a child that still has a parent, and adding it
                    // last places it above the other children.
                    hostContainer.removeView(bubble);
                    hostContainer.addView(bubble);
                }

                // Reached on both paths, so the dialog also closes after text is applied.
                Dialog endDialog = fragment.getDialog();
                if (endDialog != null) endDialog.cancel();

                break;

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dismissDialog = fragment.getDialog();
                if (dismissDialog != null) dismissDialog.cancel();
                break;
        }
    }
}
