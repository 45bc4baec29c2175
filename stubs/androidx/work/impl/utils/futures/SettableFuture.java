// Stands in for the listenable future that androidx.work's workers answer with: a result set once, with listeners.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Unlike androidx's SettableFuture, this one can't be cancelled and has no setFuture.
 */
public class SettableFuture {

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    /** Sets the result; false when one is set already. */
    public boolean set(Object result) {
        return complete(result, null);
    }

    /** Sets a failure; false when a result is set already. */
    public boolean setException(Throwable throwable) {
        return complete(null, throwable);
    }

    /** Runs the listener on the executor once the result is set. */
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** Waits for the result. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    private boolean complete(Object result, Throwable throwable) {
        List<Runnable> waiting;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = throwable;
            notifyAll();
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
        return true;
    }
}
