/*
 * Holds the state of a cascading menu popup: a main-thread handler and the list of menus on
 * screen, in the order they opened.
 */
package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup that shows a menu and the submenus opened from it side by side, in shownMenus, the root
 * first. Its hover actions run on handler.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
}
