/*
 * Built from a TextEditorDialog: the constructor keeps the dialog's parent fragment manager and
 * container. onEdit opens a new dialog with the bubble's current text and the same container,
 * shown under the tag TextEditorDialog.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.card.MaterialCardView;

/** A tap on an applied bubble opens the text editor on it again, in the same container. */
public final class BubbleOperationListener {
    private final FragmentManager fragmentManager;
    private final MaterialCardView container;

    public BubbleOperationListener(TextEditorDialog dialog) {
        // getParentFragmentManager throws if the dialog is not attached, so this must be built
        // while it is.
        this.fragmentManager = dialog.getParentFragmentManager();
        this.container = dialog.container;
    }

    public void onEdit(BubbleTextView bubble) {
        new TextEditorDialog(bubble.text, bubble, container).show(fragmentManager, "TextEditorDialog");
    }
}
