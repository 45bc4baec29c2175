/*
 * A one-shot completion cell. complete records a result or an exception under the queue's lock,
 * then drains the listener queue outside that lock. notifyIfComplete drains again for entries
 * queued after completion. Each entry is polled off the queue, so it runs at most once.
 */
package app.tasks;

import java.util.ArrayDeque;

/**
 * A task that completes once, with a result or an exception. Completion entries queued on it run
 * when it completes, or at the next notifyIfComplete when it has already.
 */
public class PendingTask {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    /** Completes the task, unless it was complete already. */
    final void complete(Object result, Exception exception) {
        // The lock makes the check-and-set atomic, so when two completions race only the first
        // stores its values.
        synchronized (listenerQueue) {
            if (complete) return;
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        // Flushing outside the lock keeps listeners from running while the lock is held.
        listenerQueue.flush(this);
    }

    public final void notifyIfComplete() {
        synchronized (listenerQueue) {
            // Before completion nothing is flushed; queued entries wait for complete to run them.
            if (!complete) return;
        }
        listenerQueue.flush(this);
    }

    /** The entries waiting for completion. Each runs once. */
    public static final class ListenerQueue {
        private final ArrayDeque<CompletionEntry> entries = new ArrayDeque<>();

        public synchronized void enqueue(CompletionEntry entry) {
            entries.add(entry);
        }

        void flush(PendingTask task) {
            CompletionEntry entry;
            while (true) {
                synchronized (this) {
                    // Polling one entry per lock acquisition lets other threads enqueue while
                    // entries run; an entry added during the flush is picked up by the same loop.
                    entry = entries.poll();
                }
                if (entry == null) return;
                entry.onComplete(task);
            }
        }
    }
}
