/*
 * A cancellable one-shot timer on the shared Handler. start posts a single runnable that clears
 * startTime and then calls fire.
 */
package app.upload;

/**
 * A one-shot timer on the service's scheduler. startTime is 0 while it is not running.
 */
public abstract class Timer2 {
    public final ServiceContext serviceContext;
    public volatile long startTime;
    /**
     * A single runnable instance per timer lets removeCallbacks find exactly what start posted.
     */
    private final Runnable task = () -> {
        // startTime is cleared before fire runs, so fire sees the timer as stopped and may start
        // it again.
        startTime = 0L;
        fire();
    };

    public Timer2(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    /** Runs fire() once, delayMs from now, in place of any earlier start. */
    public final void start(long delayMs) {
        // Cancelling first means a restart replaces the pending run instead of adding a second
        // one.
        cancel();
        startTime = System.currentTimeMillis();
        // Negative delays are clamped to zero, so start(-50) runs on the next pass of the looper.
        serviceContext.scheduler.postDelayed(task, Math.max(0L, delayMs));
    }

    public final void cancel() {
        startTime = 0L;
        serviceContext.scheduler.removeCallbacks(task);
    }

    public abstract void fire();
}
