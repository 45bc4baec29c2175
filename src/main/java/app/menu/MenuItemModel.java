/*
 * A menu item linked to its submenu, which the SubMenuModel constructor sets.
 */
package app.menu;

/**
 * An item of a menu; subMenu is the menu it opens, or null.
 */
public final class MenuItemModel {
    public SubMenuModel subMenu;
}
