/*
 * Works out the toggle's checked state from the transformation method set on the field.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** A password field's show/hide toggle; checked while the password is shown. */
public class PasswordToggleView {
    public EditText field;
    public boolean checked;

    public PasswordToggleView(EditText field) {
        this.field = field;
    }

    public void refresh() {
        // Any method other than password masking, including none, counts as shown; call this after
        // the transformation changes so checked stays in step.
        checked = !(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
