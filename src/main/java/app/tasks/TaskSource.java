/*
 * The writing side of one PendingTask. setResult and setException both go through complete, so
 * only the first call has any effect.
 */
package app.tasks;

import app.internal.Checks;

/**
 * The producing side of task: the first result or exception set completes it, later ones are
 * dropped.
 */
public class TaskSource {
    /**
     * Created together with the source, so callers can hand out the task before any result exists.
     */
    public final PendingTask task = new PendingTask();

    public final void setResult(Object result) {
        task.complete(result, null);
    }

    public final void setException(Exception e) {
        task.complete(null, Checks.checkNotNull(e, "Exception must not be null"));
    }
}
