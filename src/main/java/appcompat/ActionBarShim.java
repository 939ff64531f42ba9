/*
 * Pairs a toolbar, wrapped in a Decor, with the window callback it reports to; both are fixed at
 * construction.
 */
package appcompat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar action bar: its decor (the toolbar) and the window callback its panel reports to. */
public final class ActionBarShim {
    public final Decor decor;
    public final Window.Callback windowCallback;

    public ActionBarShim(Toolbar toolbar, Window.Callback windowCallback) {
        this.decor = new Decor(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class Decor {
        public final Toolbar toolbar;

        /**
         * The package-private constructor means only code in this package creates a Decor.
         */
        Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
