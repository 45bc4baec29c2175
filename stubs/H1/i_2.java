// Stand-in for Play services' TaskCompletionSource: a task completed once, waking its waiters.
package H1;

public final class i_2 {

    /** The failure the task completed with. */
    public Exception a;

    /** Whether the task is complete. */
    public boolean b;

    /** Fails the task unless it is complete already; true when this call completed it. */
    public synchronized boolean c(Exception exception) {
        if (b) {
            return false;
        }
        a = exception;
        b = true;
        notifyAll();
        return true;
    }
}
