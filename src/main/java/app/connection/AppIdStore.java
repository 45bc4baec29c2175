/*
 * Adapts one target object to several unrelated callback interfaces. Most callbacks cast target to
 * the one type they expect, so an instance can answer only the callbacks that match what it was
 * built with, and calls meant for another type fail on the cast. Built from a Context, it wraps a
 * private SharedPreferences file and wipes preferences that exist without a marker file in the
 * no-backup directory. The connection callbacks update a CompositeConnection under its lock, and
 * the menu callbacks drive an OverflowPresenter, Toolbar or CascadingPopup and forward to their
 * callbacks. Item changes open DetailActivity for a UniversalSearchActivity result.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import in.pribetra.ifscode.activity.DetailActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;

import app.common.ConnectionOutcome;
import app.content.ContextSupport;
import app.content.StorageDirs;
import app.menu.CascadingPopup;
import app.menu.MenuCallback;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.ShownMenu;
import app.menu.SubMenuModel;
import app.rating.ItemChangeListener;
import app.upload.PostedAction;
import app.util.Casts;
import app.widget.IndexListener;
import app.widget.ItemHoverListener;
import app.widget.OverflowPresenter;

public class AppIdStore implements SubConnectionCallbacks, IndexListener, PresenterCallback, ItemHoverListener, MenuCallback, ItemChangeListener {

    /**
     * Typed only as Object; its real type decides which of the methods below may be called on this
     * instance.
     */
    public final Object target;

    public AppIdStore(Object target) {
        this.target = target;
    }

    public AppIdStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = context.getSharedPreferences("com.google.android.gms.appid", 0);

        this.target = pref;

        File fileDir;

        int SDK_INT = Build.VERSION.SDK_INT;

        // From API 21 the platform's no-backup directory is used; older versions build
        // dataDir/no_backup by hand and create it while holding ContextSupport.lock.
        if (SDK_INT >= 21) {

            fileDir = StorageDirs.noBackupFilesDir(context);

        } else {
            String str = context.getApplicationInfo().dataDir;

            fileDir = new File(str, "no_backup");
            final Object mutex = ContextSupport.lock;

            synchronized (mutex) {
                // A failed mkdirs only logs a warning; createNewFile below then throws IOException
                // because the parent is missing, and the preferences are left as they are.
                boolean noOperate = !fileDir.exists() && !fileDir.mkdirs();

                if (noOperate) {
                    Log.w("ContextCompat", "Unable to create files subdir " + fileDir.getPath());
                }
            }
        }
        // The marker sits in a directory excluded from backup, so preferences present while the
        // marker is missing mean the data was restored onto this install; an existing marker means
        // there is nothing to do.
        File noBackFile = new File(fileDir, "com.google.android.gms.appid-no-backup");

        if (noBackFile.exists()) return;

        boolean shouldClearState = false;
        try {
            // State is cleared only when this call created the marker and the preferences hold at
            // least one entry; a fresh install with empty preferences just gets the marker.
            if (noBackFile.createNewFile() && !isStateEmpty()) {
                shouldClearState = true;
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG; the error is logged only when that level is enabled for the
            // tag, and state is kept.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
        if (shouldClearState) {
            Log.i("FirebaseMessaging", "App restored, clearing state");
            clearState();
        }
    }

    @Override
    public void onSubConnected(Bundle bundle) {

        CompositeConnection composite = (CompositeConnection) target;

        composite.lock.lock();

        try {
            Bundle bundle2 = composite.connectionHint;
            if (bundle2 == null) {
                composite.connectionHint = bundle;
            } else if (bundle != null) {
                bundle2.putAll(bundle);
            }

            ConnectionOutcome tr = ConnectionOutcome.SUCCESS;
            composite.primaryResult = tr;
            CompositeConnection.updateState(composite);
        } finally {
            composite.lock.unlock();
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean z) {

        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.rootMenu().close(false);
        }

        PresenterCallback callback = ((OverflowPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {

        Toolbar toolB = (Toolbar) target;
        MenuCallback callback = toolB.d0;

        return callback != null && callback.onMenuItemSelected(menu, menuItem);
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {

        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        // A null token removes every pending callback, including those posted for other menus.
        handler.removeCallbacksAndMessages(null);

        ArrayList arrayList = popup.shownMenus;
        int size = arrayList.size();
        int i = 0;

        // Linear search by identity for the hovered menu; i ends as its index or -1.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((ShownMenu) arrayList.get(i)).menu) {
                break;
            } else {
                i = i + 1;
            }
        }

        // Hovering over a menu that is not in shownMenus only clears the pending work.
        if (i == -1) {
            return;
        }

        int i2 = i + 1;

        // The menu shown after the hovered one, or null when it is last; with shownMenus [A, B],
        // hovering in A gives B and hovering in B gives null.
        ShownMenu next = i2 < arrayList.size() ? (ShownMenu) arrayList.get(i2) : null;

        PostedAction b = new PostedAction(this, next, item, menu, 14);

        // Posted 200 ms ahead with menu as the token, so onItemHoverExit can cancel just this
        // menu's action before it runs.
        long uptime = SystemClock.uptimeMillis() + 200;
        handler.postAtTime(b, menu, uptime);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {

        OverflowPresenter presenter = (OverflowPresenter) target;

        if (menu == presenter.menu) return false;

        // Fails unless the menu is a submenu with an item.
        ((SubMenuModel) menu).item.getClass();

        PresenterCallback callback = presenter.callback;

        return callback != null
                && callback.onOpenSubMenu(menu);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {

        Toolbar toolB = (Toolbar) target;
        OverflowPresenter presenter = toolB.n.G;

        boolean condition = presenter == null || !presenter.isOverflowShowing();

        if (condition) {

            Iterator iterator = ((CopyOnWriteArrayList) toolB.T.o).iterator();

            if (iterator.hasNext()) {
                Casts.cast(iterator.next());
                throw null;
            }
        }
        // toolB.d0, when non-null, is told of the mode change.
        MenuCallback callback = toolB.d0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onSubConnectionSuspended(int cause, boolean z) {

        CompositeConnection composite = (CompositeConnection) target;

        Lock lock;
        lock = composite.lock;

        lock.lock();
        try {

            boolean condition = composite.suspended;

            if (!condition) {
                ConnectionOutcome connectionResult = composite.secondaryResult;

                if (connectionResult != null && connectionResult.isSuccess()) {

                    composite.suspended = true;
                    composite.callbacks.onConnectionSuspended(cause);

                    // The finally block still releases the lock on this early return.
                    return;
                }
            }

            composite.suspended = false;

            CompositeConnection.handleSuspension(composite, cause, z);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onIndexCleared(int j) {
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItemModel item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemChanged(int i) {
        UniversalSearchActivity universalSearchActivity;

        universalSearchActivity = (UniversalSearchActivity) target;


        Intent intent = new Intent(universalSearchActivity, DetailActivity.class);
        universalSearchActivity.intent = intent;

        Intent intent2 = universalSearchActivity.intent;

        intent2.putExtra("_id", universalSearchActivity.results.get(i).id);

        universalSearchActivity.intent.putExtra("bank", universalSearchActivity.results.get(i).bank);
        universalSearchActivity.intent.putExtra("branch", universalSearchActivity.results.get(i).branch);
        universalSearchActivity.intent.putExtra("ifsc", universalSearchActivity.results.get(i).ifsc);
        universalSearchActivity.intent.putExtra("micr_code", universalSearchActivity.results.get(i).micrCode);
        universalSearchActivity.intent.putExtra("state", universalSearchActivity.results.get(i).state);
        universalSearchActivity.intent.putExtra("district", universalSearchActivity.results.get(i).district);
        universalSearchActivity.intent.putExtra("city", universalSearchActivity.results.get(i).city);
        universalSearchActivity.intent.putExtra("contact", universalSearchActivity.results.get(i).contact);
        universalSearchActivity.intent.putExtra("address", universalSearchActivity.results.get(i).address);

        universalSearchActivity.startActivity(universalSearchActivity.intent);
    }

    @Override
    public void onSubConnectionFailed(ConnectionOutcome result) {


        CompositeConnection composite = (CompositeConnection) target;

        Lock lock = composite.lock;


        lock.lock();

        try {
            composite.primaryResult = result;

            CompositeConnection.updateState(composite);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reports whether the preferences file holds no keys; the constructor uses it to decide
     * whether restored data must be wiped.
     */
    public synchronized boolean isStateEmpty() {

        SharedPreferences refSharedPrefs = (SharedPreferences) target;

        Map<String, ?> mapPrefs = refSharedPrefs.getAll();
        return mapPrefs.isEmpty();
    }

    /**
     * commit writes synchronously, so the wipe is on disk before the constructor returns.
     */
    public synchronized void clearState() {
        ((SharedPreferences) target).edit().clear().commit();
    }
}
