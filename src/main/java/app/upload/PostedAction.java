/*
 * A Runnable posted on hover. It calls close(false) on the menu shown after the hovered one, then
 * asks the menu's presenter to open the hovered item's submenu.
 */
package app.upload;

import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.ShownMenu;

/**
 * The hover action of a cascading popup (kind 14, the only one posted): closes the menu shown after
 * the hovered one, then opens the hovered item's submenu through the menu's presenter.
 */
public final class PostedAction implements Runnable {
    public final ShownMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public PostedAction(Object owner, ShownMenu next, MenuItemModel item, MenuModel menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // next is null when no menu is shown after the hovered one, and then nothing is closed.
        if (next != null) {
            next.menu.close(false);
        }
        // An item without a submenu, or a menu without a presenter, opens nothing.
        if (item.subMenu != null && menu.presenter != null) {
            menu.presenter.onOpenSubMenu(item.subMenu);
        }
    }
}
