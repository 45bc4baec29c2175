/*
 * Calls complete in its constructor with no exception, so the task is already finished when it is
 * returned.
 */
package app.tasks;

/**
 * A task that is complete from the start with result.
 */
public final class PendingResult extends PendingTask {
    public PendingResult(Object result) {
        complete(result, null);
    }
}
