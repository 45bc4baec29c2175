// Stands in for androidx.work's WorkerParameters: what a worker is built with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {

    public final UUID id;
    public final Data inputData;
    /** Runs the work, and the listeners on its results. */
    public final Executor executor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Data inputData, Executor executor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.executor = executor;
        this.workerFactory = workerFactory;
    }
}
