/*
 * Wraps one dialog, fixed at construction; dismiss passes straight through to it.
 */
package textfield;

import android.app.Dialog;

/** Shows a text field's dialog and takes it away. */
public class DialogPresenter {
    public final Dialog dialog;

    public DialogPresenter(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
