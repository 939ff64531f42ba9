// Stand-in for the state AppCompat's ActionMenuPresenter keeps private (its menu, its presenter
// callback and the id of the submenu it opened), as app.ui.support.TypedDispatcher reads and sets it.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class b_2 {
    public MenuBuilder d;
    public MenuPresenter.Callback g;
    public int A;
}
