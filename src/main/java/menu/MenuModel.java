/*
 * A thin subclass of AppCompat's MenuBuilder that adds no behaviour, so callbacks can be typed
 * against it.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A support menu (AppCompat's MenuBuilder) as the menu callbacks receive it. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
