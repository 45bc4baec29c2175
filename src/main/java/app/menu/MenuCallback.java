/*
 * Receives a menu's item selections and mode changes, each with the menu.
 */
package app.menu;

import android.view.MenuItem;

/**
 * Hears a menu's item selection and mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
