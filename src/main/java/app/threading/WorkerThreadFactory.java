package app.threading;

/**
 * Makes the worker threads of one kind.
 */
public final class WorkerThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }
}
