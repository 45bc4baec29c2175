/*
 * Serializes tasks onto a wrapped executor by wrapping each submitted task so that, when it
 * finishes, the next queued one is handed over. Only one wrapped task is active at a time, and
 * active tracks it.
 */
package app.serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in the order given, on the executor it wraps.
 */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor, int kind) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // The finally block schedules the next task even when this one throws, so one failure
        // never stalls the queue.
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // Starts the chain only when nothing is running; otherwise the running task's finally
        // block picks this one up.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // An empty queue leaves active null, which lets the next execute call restart the chain.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
