/*
 * Verifies the hand-written Binder proxies for the two dynamite loader interfaces by pairing each
 * one with a local Binder that decodes the parcel the proxy writes. Remote records each
 * transaction as a string of its code and arguments, so a whole call sequence can be compared at
 * once. It replies with its own module binder or with a written exception. Binders are named by
 * identity, which proves the proxies pass along the very objects they were given. A last test
 * checks that DynamiteThread runs at the lowest priority and only ends when interrupted.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.RemoteObject;

@RunWith(RobolectricTestRunner.class)
public class DynamiteTest {
    /**
     * These are the interface tokens the proxies must write first; enforceInterface in Remote
     * throws when the token differs.
     */
    private static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    private static final String V2 = "com.google.android.gms.dynamite.IDynamiteLoaderV2";
    private final Binder context = new Binder();
    private final Binder extra = new Binder();

    /** The remote loader: checks the token, records code and arguments, replies with its module binder. */
    private final class Remote extends Binder {
        final String descriptor;
        final IBinder module = new Binder();
        final List<String> calls = new ArrayList<>();
        /**
         * Once set, this makes onTransact write an exception reply in place of the module binder.
         */
        RuntimeException failure;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            // Reads follow the proxy's write order: context binder, module name, then an int.
            // Reading in any other order would misparse the parcel.
            String call = code + " " + name(data.readStrongBinder()) + " " + data.readString() + " " + data.readInt();
            // Code 7 carries a trailing long, and code 8 and every V2 call carry a second binder.
            // Any bytes left unread add " +", so an unexpected extra write shows up as a mismatch.
            if (code == 7) {
                call += " " + data.readLong();
            } else if (code == 8 || descriptor.equals(V2)) {
                call += " " + name(data.readStrongBinder());
            }
            calls.add(call + (data.dataAvail() > 0 ? " +" : ""));
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                reply.writeStrongBinder(module);
            }
            // Returning true marks the transaction as handled, so the proxy goes on to read the
            // reply parcel.
            return true;
        }

        private String name(IBinder binder) {
            return binder == null ? "null" : binder == context ? "ctx" : binder == extra ? "extra" : "?";
        }
    }

    @Test
    public void eachCallSendsItsCodeAndArgumentsAndReturnsTheReplyBinder() throws Exception {
        Remote v1 = new Remote(V1);
        Remote v2 = new Remote(V2);
        DynamiteLoaderProxy loader = new DynamiteLoaderProxy(v1);
        DynamiteLoaderV2Proxy loaderV2 = new DynamiteLoaderV2Proxy(v2);
        RemoteObject ctx = new RemoteObject(context);
        RemoteObject ext = new RemoteObject(extra);

        // The first five calls go to the V1 proxy and the last two to V2, which the index check on
        // results relies on.
        List<RemoteObject> results = Arrays.asList(
                loader.loadModule(ctx, "m", 5),
                loader.loadModuleLocal(ctx, "m", 6),
                loader.loadModuleWithTimestamp(ctx, "m", true, 9L),
                loader.loadModuleWithTimestamp(ctx, "m", false, 10L),
                loader.loadModuleWithFallback(ctx, "m", 7, ext),
                loaderV2.loadModuleV2(ctx, "m", 1, ext),
                loaderV2.loadModuleV2Fallback(null, "m", 2, ext));

        // The boolean in loadModuleWithTimestamp travels as an int: true with 9 gives "7 ctx m 1
        // 9" and false with 10 gives "7 ctx m 0 10".
        assertEquals(Arrays.asList("2 ctx m 5", "4 ctx m 6", "7 ctx m 1 9", "7 ctx m 0 10", "8 ctx m 7 extra"), v1.calls);
        // A null context arrives as "null", so the V2 proxy writes a null binder rather than
        // failing.
        assertEquals(Arrays.asList("2 ctx m 1 extra", "3 null m 2 extra"), v2.calls);
        for (int i = 0; i < results.size(); i++) {
            assertSame(i < 5 ? v1.module : v2.module, results.get(i).asBinder());
        }
    }

    @Test
    public void anExceptionWrittenByTheRemoteSideIsThrownToTheCaller() {
        Remote v1 = new Remote(V1);
        v1.failure = new IllegalStateException("no module");
        // The exception written by Remote is read back on the proxy side and rethrown with the
        // same type and message.
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> new DynamiteLoaderProxy(v1).loadModule(new RemoteObject(context), "m", 1));
        assertEquals("no module", thrown.getMessage());
    }

    @Test
    public void threadParksAtLowestPriorityUntilInterrupted() throws Exception {
        DynamiteThread thread = new DynamiteThread(new ThreadGroup("dynamite"));
        thread.start();
        // Polls up to 400 times 5 ms, about 2 seconds, until the thread waits, so the priority is
        // read after run has set it.
        for (int i = 0; i < 400 && thread.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(5);
        }
        assertEquals(Process.THREAD_PRIORITY_LOWEST, Process.getThreadPriority((int) thread.getId()));
        // notifyAll must be called while holding the thread's monitor. The thread is still alive
        // afterwards, so a wake-up sends it back to waiting and only interrupt ends it.
        synchronized (thread) {
            thread.notifyAll();
        }
        thread.join(200);
        assertTrue(thread.isAlive());
        thread.interrupt();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
