/*
 * One class with two unrelated constructions. The Context form opens the private business_prefs
 * SharedPreferences, keeps one editor from it and sets kind to 0. The int form leaves both null
 * and works as a builder: build() packs delta, maxAllowedDelay and flags into a RetryConfig.
 */
package app.ui.bindings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import retry.RetryConfig;

/**
 * Two roles under one name: the invitation forms' saved values (B_* for the birthday form, AN_* and
 * BRIDE_/GROOM_ for the edit form), and, built with a kind, one retry config from the delay, its cap
 * and the flags set on it.
 */
public final class BusinessPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public BusinessPrefs(Context context) {
        this.kind = 0;
        this.prefs = context.getSharedPreferences("business_prefs", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public BusinessPrefs(int kind) {
        this.kind = kind;
        this.prefs = null;
        this.editor = null;
    }

    public final RetryConfig build() {
        return new RetryConfig(delta, maxAllowedDelay, flags);
    }
}
