package app.connection;

import app.tasks.TaskRunnable;

/**
 * The sign-in step of t's client.
 */
public final class M_2 {
    public final B_2 t;

    public M_2(B_2 t) {
        this.t = t;
    }

    /** The account must sign in first: t's calls fail with code 4 (TaskRunnable case 6). */
    public void onSignInRequired() {
        t.handler.post(new TaskRunnable(this, 6));
    }
}
