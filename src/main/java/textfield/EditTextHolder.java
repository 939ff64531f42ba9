/*
 * Holds an EditText that can be replaced, because the field is not final.
 */
package textfield;

import android.widget.EditText;

/** A text field with a clear button: once its text is cleared, the field is ready for new input. */
public class EditTextHolder {
    public EditText editText;

    public EditTextHolder(EditText editText) {
        this.editText = editText;
    }

    /**
     * Removes any error shown on the field and moves focus to it; the text itself is left as it
     * is.
     */
    public void clearInput() {
        editText.setError(null);
        editText.requestFocus();
    }
}
