/*
 * The base menu: rootMenu returns the menu itself, and SubMenuModel overrides it to walk up
 * through its parents.
 */
package app.menu;

/**
 * A menu of the app's bars and popups. Closing it tells its presenter.
 */
public class MenuModel {
    public PresenterCallback presenter;

    /** The top menu this one opened from; a menu that is no submenu is its own root. */
    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // With no presenter, close does nothing.
        if (presenter != null) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
