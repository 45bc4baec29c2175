/*
 * Wraps an Executor so that background steps can find where to run.
 */
package app.execution;

import java.util.concurrent.Executor;

/**
 * Owns the executor that its background steps run on.
 */
public final class TaskHost {
    public final Executor executor;

    public TaskHost(Executor executor) {
        this.executor = executor;
    }
}
