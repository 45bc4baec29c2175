/*
 * Thread named "GmsDynamite" that lowers its own priority and then waits on its own monitor, doing
 * no other work.
 */
package app.dynamite;

import android.os.Process;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public final void run() {
        Process.setThreadPriority(19);

        synchronized(this) {
            try {
                // Parks the thread until it is interrupted
                while(true) {
                    // A notify only sends the loop back into wait, so run ends solely through the
                    // InterruptedException.
                    this.wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
