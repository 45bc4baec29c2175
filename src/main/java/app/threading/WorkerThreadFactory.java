/*
 * A type whose constructor takes a kind and keeps no state.
 */
package app.threading;

/**
 * Makes the worker threads of one kind.
 */
public final class WorkerThreadFactory {
    public WorkerThreadFactory(int kind) {
    }
}
