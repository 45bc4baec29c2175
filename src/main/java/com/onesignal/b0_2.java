package com.onesignal;

import app.tasks.TaskRunnable;
import in.pribetra.ifscode.activity.MainActivity;

import java.util.TimerTask;

/**
 * The home screen's quote timer. p is the activity and o the index of the quote shown, an int[1]
 * that every run shares; each run hands the quote change to the activity's UI thread.
 */
public final class b0_2 extends TimerTask {

    public final MainActivity p;

    public final int[] o = new int[1];

    public b0_2(MainActivity activity) {
        p = activity;
    }

    @Override
    public final void run() {
        p.runOnUiThread(new TaskRunnable(this, 12));
    }
}
