/*
 * A TimerTask that does no UI work on the timer thread. Each run posts a TaskRunnable to the
 * activity's UI thread and passes this task, so the runnable can reach the shared quoteIndex.
 */
package app.tasks;

import in.pribetra.ifscode.activity.MainActivity;

import java.util.TimerTask;

/**
 * The home screen's quote timer. quoteIndex is the index of the quote shown, an int[1] that every
 * run shares; each run hands the quote change to the activity's UI thread.
 */
public final class QuoteTimerTask extends TimerTask {

    public final MainActivity activity;

    public final int[] quoteIndex = new int[1];

    public QuoteTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new TaskRunnable(this, 12));
    }
}
