/*
 * A presenter calls setMenu with a closing flag, and calls openMenu when a submenu opens.
 */
package menu;

/** Told when a presenter's menu closes or a submenu opens (AppCompat's MenuPresenter.Callback). */
public interface PresenterCallback {
    void setMenu(MenuModel menu, boolean closing);

    boolean openMenu(MenuModel menu);
}
