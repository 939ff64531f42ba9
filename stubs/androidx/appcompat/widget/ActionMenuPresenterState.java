// Stand-in for the state AppCompat's ActionMenuPresenter keeps private (its menu, its presenter
// callback and the id of the submenu it opened), as app.ui.support.TypedDispatcher reads and sets it.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenterState {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
