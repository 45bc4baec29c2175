// Stands in for androidx.work's ConstraintTrackingWorker: runs the worker named in its input once its work's constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.tasks.TaskRunnable;

import java.util.List;

public class ConstraintTrackingWorker extends ListenableWorker implements n0.c_2.Callback {

    public static final String x = "ConstraintTrackingWorker";

    public final WorkerParameters s;
    /** Guards u and the handing on of the result. */
    public final Object t = new Object();
    /** The constraints stopped being met. */
    public boolean u;
    /** The result. */
    public final I1.a_2 v = new I1.a_2();
    /** The worker run in its place. */
    public ListenableWorker w;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        s = parameters;
    }

    /** Checks the constraints and runs the delegate on the background executor. */
    @Override
    public I1.a_2 startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 13));
        return v;
    }

    @Override
    public void onConstraintsNotMet(List<String> ids) {
        synchronized (t) {
            u = true;
        }
    }
}
