/*
 * Posts its sign-in event to the queue's main-thread handler and passes itself, so the runnable
 * can reach the queue.
 */
package app.connection;

import app.tasks.TaskRunnable;

/**
 * The sign-in step of the client whose calls queue holds.
 */
public final class SignInStep {
    public final ClientCallQueue queue;

    public SignInStep(ClientCallQueue queue) {
        this.queue = queue;
    }

    /** The account must sign in first: the queued calls fail with code 4 (TaskRunnable case 6). */
    public void onSignInRequired() {
        queue.handler.post(new TaskRunnable(this, 6));
    }
}
