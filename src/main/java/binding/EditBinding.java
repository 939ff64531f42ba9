/*
 * Holds the views of two different dialogs in one type. Each constructor fills only its own
 * dialog's fields, so a text-dialog binding leaves the pop-up fields null, and a pop-up binding
 * leaves textInput null.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of two small dialogs: the frame editor's text dialog (textInput) and the delete
 * pop-up (kind 3: adPop, btnCancel, btnOk, ivPrev, tvMsg).
 */
public final class EditBinding {
    public final View root;
    /**
     * These fields are not final, unlike root, because each constructor assigns a different subset
     * and Java requires final fields to be set by every constructor.
     */
    public EditText textInput;
    public LinearLayout adPop;
    public MaterialButton btnCancel;
    public MaterialButton btnOk;
    public ImageView ivPrev;
    public TextView tvMsg;

    public EditBinding(View root, EditText textInput) {
        this.root = root;
        this.textInput = textInput;
    }

    public EditBinding(View root, LinearLayout adPop, MaterialButton btnCancel, MaterialButton btnOk, ImageView ivPrev, TextView tvMsg, int kind) {
        this.root = root;
        this.adPop = adPop;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivPrev = ivPrev;
        this.tvMsg = tvMsg;
    }

    public View getRoot() {
        return root;
    }
}
