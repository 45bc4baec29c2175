// Stands in for androidx.work's listener that hands a delegate worker's result on to its ConstraintTrackingWorker.
package v0;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.ExecutionException;

public final class a_2 implements Runnable {

    private final ConstraintTrackingWorker worker;
    private final I1.a_2 future;

    /** kind 0: the only one. */
    public a_2(ConstraintTrackingWorker worker, int kind, I1.a_2 future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.t) {
            if (worker.u) {
                worker.v.k(new i0.k_2());
                return;
            }
            try {
                worker.v.k(future.get());
            } catch (ExecutionException e) {
                worker.v.l(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                worker.v.l(e);
            }
        }
    }
}
