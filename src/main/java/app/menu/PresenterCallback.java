/*
 * The two callbacks a presenter sends its owner: a menu closed, or a submenu is opening.
 */
package app.menu;

/**
 * Hears a presenter's menus close and submenus open; onOpenSubMenu answers whether it handled the
 * submenu.
 */
public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
