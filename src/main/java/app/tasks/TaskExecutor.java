/*
 * Builds a fixed-size pool lazily on the first execute call and forwards every task to it.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a pool of threads threads, started at the first task.
 */
public final class TaskExecutor implements Executor {
    public final int threads;
    private ExecutorService pool;

    public TaskExecutor(int threads) {
        this.threads = threads;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // The pool is created under the method's lock, so concurrent first calls share one pool. A
        // thread count of zero or less makes newFixedThreadPool throw IllegalArgumentException.
        if (pool == null) {
            pool = Executors.newFixedThreadPool(threads);
        }
        pool.execute(task);
    }
}
