// Stands in for appcompat's drop-down list view: its drawable state is refreshed once a posted update has run.
package m;

import android.content.Context;
import android.widget.ListView;

import app.tasks.TaskRunnable;

public class v0_2 extends ListView {

    /** The posted update; the drawable state waits while it is pending. */
    public Runnable y;

    public v0_2(Context context) {
        super(context);
    }

    /** Holds the drawable state back until a posted update has run. */
    public void refreshLater() {
        y = new TaskRunnable(this, 7);
        post(y);
    }

    @Override
    public void drawableStateChanged() {
        // When no update is pending, this stub only calls the ListView method; appcompat's list
        // also re-enables its selector and updates the selector's state here.
        if (y == null) {
            super.drawableStateChanged();
        }
    }
}
