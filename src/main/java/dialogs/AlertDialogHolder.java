/*
 * A plain mutable pair of a dialog and a shown flag, both set by callers.
 */
package dialogs;

import android.app.AlertDialog;

/** The native dialog shown for the controller, if any. */
public final class AlertDialogHolder {
    public boolean shown;
    public AlertDialog dialog;
}
