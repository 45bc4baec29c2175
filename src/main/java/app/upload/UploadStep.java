/*
 * A Runnable that keeps its host and kind. Its run body is empty, so executing it has no effect
 * beyond taking a slot in its executor's order.
 */
package app.upload;

/**
 * One step of a deferred upload, run on its host's executor. kind picks the step; 6, the only one
 * built, is the last: it has nothing left to do.
 */
public final class UploadStep implements Runnable {
    public final Object host;
    public final int kind;

    public UploadStep(Object host, int kind, Object callback) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
