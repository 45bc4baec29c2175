// Stands in for androidx.work's ListenableWorker: a piece of background work that startWork begins.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {

    private final Context context;
    private final WorkerParameters parameters;

    public ListenableWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final UUID getId() {
        return parameters.id;
    }

    public final Data getInputData() {
        return parameters.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return parameters.executor;
    }

    public final Executor getTaskExecutor() {
        // Same executor as getBackgroundExecutor here; androidx hands back a separate TaskExecutor
        // from its parameters.
        return parameters.executor;
    }

    public final WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }

    /** Begins the work; the answer holds its result. */
    public abstract SettableFuture startWork();

    /** A worker's result. */
    public abstract static class Result {

        /** The work ends and is not run again. */
        public static final class Failure extends Result {
        }

        /** The work is to be run again later. */
        public static final class Retry extends Result {
        }
    }
}
