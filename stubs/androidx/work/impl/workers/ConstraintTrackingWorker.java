// Stands in for androidx.work's ConstraintTrackingWorker: runs the worker named in its input once its work's constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.utils.futures.SettableFuture;

import app.tasks.TaskRunnable;

import java.util.List;

public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsTracker.Callback {

    public static final String TAG = "ConstraintTrackingWorker";

    public final WorkerParameters workerParameters;
    /** Guards areConstraintsUnmet and the handing on of the result. */
    public final Object lock = new Object();
    /** The constraints stopped being met. */
    public boolean areConstraintsUnmet;
    /** The result. */
    public final SettableFuture future = new SettableFuture();
    /** The worker run in its place. */
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        workerParameters = parameters;
    }

    /** Checks the constraints and runs the delegate on the background executor. */
    @Override
    public SettableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 13));
        return future;
    }

    @Override
    public void onConstraintsNotMet(List<String> ids) {
        synchronized (lock) {
            areConstraintsUnmet = true;
        }
    }
}
