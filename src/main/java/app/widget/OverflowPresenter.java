/*
 * Holds a menu, a replaceable callback and an overflow popup that it creates and owns.
 */
package app.widget;

import app.menu.CascadingPopup;
import app.menu.MenuModel;
import app.menu.PresenterCallback;

/**
 * Presents menu in a bar and its overflow items in overflowPopup. callback hears its menus close
 * and submenus open.
 */
public final class OverflowPresenter {
    public final MenuModel menu;
    /**
     * Not final: it can be set after construction and is null until then.
     */
    public PresenterCallback callback;
    public final CascadingPopup overflowPopup = new CascadingPopup();

    public OverflowPresenter(MenuModel menu) {
        this.menu = menu;
    }

    public boolean isOverflowShowing() {
        // Counts as showing whenever the popup lists at least one shown menu.
        return !overflowPopup.shownMenus.isEmpty();
    }
}
