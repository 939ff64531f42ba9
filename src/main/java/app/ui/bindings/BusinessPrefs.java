package app.ui.bindings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The invitation forms' saved values (B_* for the birthday form, AN_* and BRIDE_/GROOM_ for the edit form).
 */
public final class BusinessPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public BusinessPrefs(Context context) {
        this.prefs = context.getSharedPreferences("business_prefs", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
