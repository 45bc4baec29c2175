/*
 * Holds one static executor shared by all callers; the private constructor prevents instances.
 */
package app.tasks;

import app.util.CallbackExecutor;

/**
 * Where task listeners run unless told otherwise: the main thread.
 */
public final class TaskDispatch {
    public static final CallbackExecutor defaultExecutor = new CallbackExecutor();

    private TaskDispatch() {
    }
}
