// Stands in for androidx.appcompat's Toolbar: a platform Toolbar that layouts can name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.menu.MenuCallback;
import app.tasks.TaskRunnable;
import app.widget.OverflowPresenter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike androidx, whose Toolbar extends ViewGroup directly, this stub extends the platform
 * Toolbar so that setActionBar can take it.
 */
public class Toolbar extends android.widget.Toolbar {

    /** The menu providers told when the menu changes mode. */
    public final Providers T = new Providers();

    /** Told of the menu's item selections and mode changes. */
    public MenuCallback d0;

    /** The menu view; its G presents the overflow items, none until a menu shows. */
    public final MenuView n = new MenuView();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the overflow menu. */
    public void s() {
        showOverflowMenu();
    }

    /** Shows the overflow menu once the current frame is done. */
    public void showOverflowLater() {
        post(new TaskRunnable(this, 8));
    }

    public static final class MenuView {
        public OverflowPresenter G;
    }

    public static final class Providers {
        public final CopyOnWriteArrayList<Object> o = new CopyOnWriteArrayList<>();
    }
}
