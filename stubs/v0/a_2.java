// Stands in for androidx.work's listener that hands a delegate worker's result on to its ConstraintTrackingWorker.
package v0;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.ExecutionException;

public final class a_2 implements Runnable {

    private final ConstraintTrackingWorker worker;
    private final SettableFuture future;

    /** kind 0: the only one. */
    public a_2(ConstraintTrackingWorker worker, int kind, SettableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new ListenableWorker.Result.Retry());
                return;
            }
            try {
                // In this stub the listener waits on the delegate's future with get and sets its
                // value, or the cause of its failure; androidx.work's own listener hands the
                // future itself to setFuture.
                worker.future.set(future.get());
            } catch (ExecutionException e) {
                worker.future.setException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                worker.future.setException(e);
            }
        }
    }
}
