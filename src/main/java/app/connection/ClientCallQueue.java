/*
 * Keeps ApiCall objects in arrival order until client can take them: runQueued drains the deque
 * after a connection, and failQueued empties it after a failure. onConnected and onSignedOut do no
 * work themselves; they post a TaskRunnable to the main looper.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;

import app.tasks.TaskRunnable;

/**
 * Holds the calls made on client until its connection can take them: runQueued() runs them
 * once connected, failQueued(result) fails them when connecting failed. Its events run on the main thread.
 */
public final class ClientCallQueue {
    public final j1.c_2 client;
    public final ClientConnection connection;
    public final ArrayDeque<ApiCall> queue = new ArrayDeque<>();
    /**
     * Tied to the main looper, so posted events run on the main thread whichever thread posts
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ClientCallQueue(j1.c_2 client, ClientConnection connection) {
        this.client = client;
        this.connection = connection;
    }

    /** The client connected: the queued calls run (TaskRunnable case 4). */
    public void onConnected() {
        handler.post(new TaskRunnable(this, 4));
    }

    /** The account signed out: the client disconnects (TaskRunnable case 5). */
    public void onSignedOut() {
        handler.post(new TaskRunnable(new s0.e(this), 5));
    }

    /**
     * Runs the queued calls in order. A dead service disconnects the client and stops the run; the
     * call that met it stays first in the queue for the next connection.
     */
    public void runQueued() {
        ApiCall call;
        // Uses peek, not poll: a call leaves the queue only after run returns, so a
        // DeadObjectException leaves it at the head.
        while ((call = queue.peek()) != null) {
            try {
                call.run(connection);
            } catch (DeadObjectException e) {
                client.j("The service died.");
                return;
            }
            // Any other exception from run also escapes before this line, which leaves that call
            // queued too.
            queue.poll();
        }
    }

    /** Every queued call fails with the code of result. */
    public void failQueued(i1.b_2 result) {
        ApiCall call;
        while ((call = queue.poll()) != null) {
            // Every failed call gets a Status with the same code, the text "Connection failed" and
            // no resolution; the queue ends empty.
            call.reportFailure(new Status(result.a, "Connection failed", null));
        }
    }
}
