// Stand-in for Play services' TaskCompletionSource: a task completed once, waking its waiters.
package H1;

import android.os.Handler;

import app.tasks.TaskRunnable;

public final class i_2 {

    /** The failure the task completed with. */
    public Exception a;

    /** Whether the task is complete. */
    public boolean b;

    /** Fails the task unless it is complete already; true when this call completed it. */
    public synchronized boolean c(Exception exception) {
        if (b) {
            return false;
        }
        a = exception;
        b = true;
        notifyAll();
        return true;
    }

    /** Fails the task with a timeout on the handler's thread unless it completes within millis. */
    public void timeoutAfter(Handler handler, long millis) {
        handler.postDelayed(new TaskRunnable(this, 0), millis);
    }
}
