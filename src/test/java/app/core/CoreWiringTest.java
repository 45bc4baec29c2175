/*
 * Checks object wiring in core. It covers what ComponentRegistry takes from its single constructor
 * argument, how DeferredTask hands an upload step to a TaskHost's executor, and that
 * Dependencies.INSTANCE fills every instance field. Deferred values and captured runnables stand
 * in for real asynchronous delivery, so each outcome can be checked right after the call.
 */
package app.core;

import static org.junit.Assert.*;

import app.background.Dependencies;
import app.compat.SdkAdapter30;
import app.components.Deferred;
import app.defaults.DefaultDelegate;
import app.execution.TaskHost;
import app.upload.UploadStep;

import androidx.emoji2.text.j_2;

import com.google.android.gms.internal.ads.zv;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreWiringTest {
    @Test
    public void registryHandsItsCallbackOverOnlyWhenBuilt() {
        Deferred ready = new Deferred();
        ready.set("component");
        // With a Deferred already set, the registry takes its value as delegate at once. It starts
        // with an empty component list and holds an AppDelegate of kind 8 as helper.
        ComponentRegistry early = new ComponentRegistry(ready);
        assertEquals("component", early.delegate);
        assertTrue(((List<?>) early.components).isEmpty());
        assertEquals(8, ((AppDelegate) early.helper).kind);

        Deferred later = new Deferred();
        // While the Deferred is unset, a DefaultDelegate fills in. Setting the value later
        // replaces it, so the registry must be listening to the Deferred rather than reading it
        // once.
        ComponentRegistry registry = new ComponentRegistry(later);
        assertTrue(registry.delegate instanceof DefaultDelegate);
        later.set("component");
        assertEquals("component", registry.delegate);

        j_2 handler = new j_2();
        // Any other argument is kept as components, and delegate and helper stay null.
        ComponentRegistry bare = new ComponentRegistry(handler);
        assertSame(handler, bare.components);
        assertNull(bare.delegate);
        assertNull(bare.helper);
    }

    @Test
    public void deferredTaskQueuesTheUploadOnTheHostsExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The executor is the list's add, so queued runnables are captured for inspection instead
        // of run.
        TaskHost host = new TaskHost(queued::add);
        // call returns null either way; with the flag false nothing reaches the executor.
        assertNull(new DeferredTask(false, host, null).call());
        assertTrue(queued.isEmpty());
        assertNull(new DeferredTask(true, host, null).call());
        assertEquals(1, queued.size());
        // The queued runnable's field a holds an UploadStep of kind 6 bound to the same host.
        UploadStep step = (UploadStep) ((zv) queued.get(0)).a;
        assertSame(host, step.host);
        assertEquals(6, step.kind);
    }

    @Test
    public void dependenciesHoldOneOfEachMember() throws IllegalAccessException {
        // Only public fields are seen, and static ones are skipped, so every public instance
        // member must be non-null. The field name becomes the failure message.
        for (Field field : Dependencies.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(Dependencies.INSTANCE));
            }
        }
        assertSame(SdkAdapter30.class, Dependencies.INSTANCE.sdkAdapter.getClass());
    }
}
