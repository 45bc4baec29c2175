/*
 * Pairs an executor with a listener so that completion is delivered through that executor.
 * onComplete posts a runnable that calls the listener with the finished task.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.u_2;

import java.util.concurrent.Executor;

/**
 * Runs listener on executor once its task completes.
 */
public final class CompletionEntry {
    public final Executor executor;
    public final u_2 listener;

    public CompletionEntry(Executor executor, u_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(final PendingTask task) {
        // The listener runs when the executor gets to it, not on the thread that completed the
        // task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
