package app.tasks;

import app.internal.Checks;

/**
 * The producing side of task: it sets the result or the exception once.
 */
public class TaskSource {
    public final PendingTask task = new PendingTask();

    public final void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(Exception e) {
        Checks.checkNotNull(e, "Exception must not be null");
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
