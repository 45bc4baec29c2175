// Stands in for androidx.work's Worker: work done by doWork on the background executor.
package androidx.work;

import android.content.Context;

import app.tasks.TaskRunnable;

import i0.m_2;

public abstract class Worker extends ListenableWorker {

    /** The result of doWork. */
    public final I1.a_2 s = new I1.a_2();

    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public abstract m_2 doWork();

    /** Runs doWork on the background executor. */
    @Override
    public I1.a_2 startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 2));
        return s;
    }
}
