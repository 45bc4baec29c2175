/*
 * A Callable that, when enabled, wraps an UploadStep built from the host and the callback,
 * together with a new ResultSource, into one runnable and hands it to the host's executor. It
 * returns null at once without waiting for that work, and when it is disabled it does nothing.
 */
package app.core;

import app.upload.UploadStep;

import app.work.WorkSpecDao;

import app.tasks.ResultSource;

import app.execution.ExecutorHolder;
import app.execution.TaskHost;

import com.google.android.gms.internal.ads.zv;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class DeferredTask implements Callable {
    public final boolean enabled;
    public final TaskHost target;
    public final WorkSpecDao callback;

    public DeferredTask(boolean enabled, TaskHost target, WorkSpecDao callback) {
        this.enabled = enabled;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        if (enabled) {
            TaskHost host = target;
            UploadStep step = new UploadStep(host, 6, callback);
            ExecutorService executorService = ExecutorHolder.executor;
            ResultSource source = new ResultSource();
            zv runnable = new zv(step, 28, source);
            host.executor.execute(runnable);
        }
        return null;
    }
}
