// Stand-in for a Mobile Ads SDK internal: a future, completed once, that runs its listeners then (plain).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class Fv {
    private Object value;
    private Throwable failure;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }

    public final synchronized boolean isDone() {
        return done;
    }

    public final void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public final void complete(Object value, Throwable failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) return;
            this.value = value;
            this.failure = failure;
            done = true;
            notifyAll();
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) listener.run();
    }
}
