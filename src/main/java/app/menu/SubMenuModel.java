/*
 * A submenu that links itself into its item when it is constructed.
 */
package app.menu;

/**
 * The menu that item of parentMenu opens.
 */
public final class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItemModel item;

    public SubMenuModel(MenuModel parentMenu, MenuItemModel item) {
        this.parentMenu = parentMenu;
        this.item = item;
        item.subMenu = this;
    }

    @Override
    public MenuModel rootMenu() {
        // Recurses through the parents until a plain MenuModel returns itself, so each level of
        // nesting adds one call.
        return parentMenu.rootMenu();
    }
}
