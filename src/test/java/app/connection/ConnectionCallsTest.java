package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiFailure;
import app.api.ApiSpec;
import app.api.ClientOptions;
import app.common.ConnectionOutcome;
import app.tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCallsTest {

    /** Records what a connection helper hears. */
    static final class Heard implements ConnectionResultListener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onConnected(Bundle hint) {
            events.add(hint);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            events.add(cause);
        }

        @Override
        public void onConnectionResult(ConnectionOutcome result, ApiSpec key, boolean autoResolve) {
            events.add(Arrays.asList(result, key, autoResolve));
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> Object rethrow(Exception e) throws E {
        throw (E) e;
    }

    /** Listeners whose removal fails as a remote unregister can. */
    static ClientConnection failingRemoval(final Exception e) {
        return new ClientConnection(null, new HashMap<Object, Object>() {
            @Override
            public Object remove(Object key) {
                return ConnectionCallsTest.<RuntimeException>rethrow(e);
            }
        });
    }

    @Test
    public void keysOfTheSameFieldsAreEqualAndHashAlike() {
        ApiSpec spec = new ApiSpec("a");
        ConnectionKey key = new ConnectionKey(spec, new ClientOptions("x"), "t");
        ConnectionKey same = new ConnectionKey(spec, new ClientOptions("x"), "t");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertEquals(new ConnectionKey(null, null, null), new ConnectionKey(null, null, null));
        assertNotEquals(key, new ConnectionKey(new ApiSpec("a"), new ClientOptions("x"), "t"));
        assertNotEquals(key, new ConnectionKey(spec, new ClientOptions("y"), "t"));
        assertNotEquals(key, new ConnectionKey(spec, new ClientOptions("x"), null));
    }

    @Test
    public void forwarderPassesEventsOnAndTagsFailures() {
        ApiSpec spec = new ApiSpec("a");
        ConnectionCallbacksForwarder forwarder = new ConnectionCallbacksForwarder(spec, true);
        Heard heard = new Heard();
        forwarder.delegate = heard;
        Bundle hint = new Bundle();
        ConnectionOutcome failed = new ConnectionOutcome(7);
        forwarder.onConnected(hint);
        forwarder.onConnectionSuspended(2);
        forwarder.onConnectionFailed(failed);
        assertEquals(Arrays.asList(hint, 2, Arrays.asList(failed, spec, true)), heard.events);
    }

    @Test
    public void forwarderWithoutDelegateRefusesEveryCall() {
        final ConnectionCallbacksForwarder forwarder = new ConnectionCallbacksForwarder(null, false);
        Runnable[] calls = {() -> forwarder.onConnected(null), () -> forwarder.onConnectionSuspended(1),
                () -> forwarder.onConnectionFailed(ConnectionOutcome.SUCCESS)};
        for (Runnable call : calls) {
            assertTrue(assertThrows(NullPointerException.class, call::run).getMessage().startsWith("Callbacks must be attached"));
        }
    }

    @Test
    public void removeListenerDropsTheNullKeyAndAnswersFalse() throws Exception {
        Map<Object, Object> listeners = new HashMap<>();
        listeners.put(null, "listener");
        listeners.put("key", "other");
        TaskSource source = new TaskSource();
        new RemoveListenerOp(source).run(new ClientConnection(null, listeners));
        assertEquals(Collections.singleton("key"), listeners.keySet());
        assertEquals(false, source.task.result);
    }

    @Test
    public void removeListenerFailuresFailTheSourceAndADeadServicePassesUp() throws Exception {
        TaskSource remote = new TaskSource();
        new RemoveListenerOp(remote).run(failingRemoval(new RemoteException("gone")));
        assertEquals(ApiFailure.class, remote.task.exception.getClass());
        TaskSource runtime = new TaskSource();
        IllegalStateException bug = new IllegalStateException();
        new RemoveListenerOp(runtime).run(failingRemoval(bug));
        assertSame(bug, runtime.task.exception);
        TaskSource dead = new TaskSource();
        assertThrows(DeadObjectException.class, () -> new RemoveListenerOp(dead).run(failingRemoval(new DeadObjectException())));
        assertEquals(ApiFailure.class, dead.task.exception.getClass());
    }
}
