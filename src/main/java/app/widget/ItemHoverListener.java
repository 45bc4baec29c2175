/*
 * Callbacks for the pointer entering and leaving an item, each told which menu and which item.
 */
package app.widget;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

/**
 * Hears the pointer enter and leave the items of a menu.
 */
public interface ItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItemModel item);
}
