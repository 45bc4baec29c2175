// Stands in for androidx.work's Worker: work done by doWork on the background executor.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import app.tasks.TaskRunnable;

public abstract class Worker extends ListenableWorker {

    /** The result of doWork. */
    public final SettableFuture future = new SettableFuture();

    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public abstract Result doWork();

    /** Runs doWork on the background executor. */
    @Override
    public SettableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 2));
        return future;
    }
}
