/*
 * A plain Dialog whose content is inflated from the ask_for_internet layout when it is created; no
 * buttons or listeners are wired here.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import dorbelor.birthdayframe.greetingswishes.R;

public final class AskForInternetDialog extends Dialog {
    public AskForInternetDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ask_for_internet);
    }
}
