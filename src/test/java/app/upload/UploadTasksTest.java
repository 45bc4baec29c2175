/*
 * Exercises TaskRunnable and TaskCallable against a MeasurementService wrapped in a ServiceHolder.
 * The runnable's status picks an action on the service's work queue, records or consent. The
 * callable's type picks a query over the stored records. Every branch must run on the test's own
 * thread and refuses work elsewhere. The last test takes the callable's other constructor, whose
 * result is a future.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Wg;
import com.google.android.gms.internal.ads.Yt;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.wr;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.TaskScheduler;
import work.WorkSpecDao;

@RunWith(RobolectricTestRunner.class)
public class UploadTasksTest {
    private final MeasurementService service = new MeasurementService(RuntimeEnvironment.getApplication());
    private final ServiceHolder holder = new ServiceHolder(service);
    /**
     * The two requests share a package and differ in their second and third values, which later
     * removals and queries match on.
     */
    private final WorkRequest first = new WorkRequest("p.one", "app", "a", null);
    private final WorkRequest second = new WorkRequest("p.one", "auto", "b", null);

    private void run(WorkRequest request, int status) {
        new TaskRunnable(holder, request, status).run();
    }

    private Object call(int type) throws Exception {
        return new TaskCallable(holder, "p.one", null, null, type).call();
    }

    @Test
    public void runnablePersistsStoresAndRemovesRecords() {
        // Status 0 only queues: the request lands in the work queue, not in records.
        run(first, 0);
        assertEquals(List.of(first), service.workQueue().requests);
        // Status 1 flushes the queue into records, first before second, and leaves the queue
        // empty.
        run(second, 1);
        assertEquals(List.of(first, second), service.records);
        assertTrue(service.workQueue().requests.isEmpty());
        // An empty package name is rejected with IllegalArgumentException before any action.
        assertThrows(IllegalArgumentException.class, () -> run(new WorkRequest("", null, null, null), 1));
        // Status 3 removes first, whose third value is "a", and keeps second with "b"; the null
        // second value does not narrow the match.
        run(new WorkRequest("p.one", null, "a", null), 3);
        assertEquals(List.of(second), service.records);
    }

    @Test
    public void consentPersistsOnlyWhenANamedTypeChanges() {
        WorkRequest both = new WorkRequest("p.one", null, null, "ad_storage=granted,analytics_storage=denied");
        // Both consent types change from unset, so the request is queued and the string is stored
        // as given.
        run(both, 2);
        assertEquals("ad_storage=granted,analytics_storage=denied", service.getConsent("p.one").toString());
        assertEquals(List.of(both), service.workQueue().requests);
        // Naming only analytics_storage, already denied, leaves nothing queued, and the stored
        // consent string is replaced by the new one rather than merged.
        run(new WorkRequest("p.one", null, null, "analytics_storage=denied"), 2);
        assertTrue(service.workQueue().requests.isEmpty());
        assertEquals("analytics_storage=denied", service.getConsent("p.one").toString());
        WorkRequest ad = new WorkRequest("p.one", null, null, "ad_storage=denied");
        // ad_storage differs from the stored consent, which no longer names it, so this request is
        // queued.
        run(ad, 2);
        assertEquals(List.of(ad), service.workQueue().requests);
    }

    @Test
    public void callableQueriesAndCountsAfterComponentCheck() throws Exception {
        // Seeds two records for p.one and one for p.two, so each query must filter by package.
        service.records.addAll(List.of(first, second, new WorkRequest("p.two", "app", "a", null)));
        assertEquals(List.of(first, second), call(0));
        assertEquals(List.of(first, second), call(1));
        // Type 2 counts the package's records instead of listing them.
        assertEquals(2, call(2));
        // Type 3 with package p.two and second value "app" counts the single matching record.
        assertEquals(1, new TaskCallable(holder, "p.two", "app", null, 3).call());
        // Clearing the repository's flag makes the component check fail before any query runs.
        service.repository.initialized = false;
        assertEquals("Not initialized", assertThrows(IllegalStateException.class, () -> call(0)).getMessage());
    }

    @Test
    public void everyBranchChecksItsThread() throws InterruptedException {
        // Each status and type from 0 to 3 runs on a new worker thread; failures are caught into
        // AtomicReferences because an exception on another thread would not reach JUnit.
        for (int status = 0; status < 4; status++) {
            final int s = status;
            AtomicReference<Throwable> runFailure = new AtomicReference<>(), callFailure = new AtomicReference<>();
            Thread worker = new Thread(() -> {
                try { run(first, s); } catch (Throwable t) { runFailure.set(t); }
                try { call(s); } catch (Throwable t) { callFailure.set(t); }
            });
            worker.start();
            worker.join();
            assertTrue(runFailure.get() instanceof IllegalStateException);
            assertTrue(callFailure.get() instanceof IllegalStateException);
        }
        // No branch changed any state before failing, so the thread check comes before the work.
        assertTrue(service.records.isEmpty() && service.workQueue().requests.isEmpty());
    }

    @Test
    public void adBranchRunsTheFlowAndReturnsItsResult() throws Exception {
        Wg adapter = new Wg();
        // The WorkSpecDao is assembled from the listed parts; only the adapter is inspected
        // afterwards.
        WorkSpecDao parts = new WorkSpecDao(RuntimeEnvironment.getApplication(), adapter, new vr(), new fr(),
            new Gv(), new TaskScheduler(), new oc(), new wr());
        Ka info = new Ka();
        gv body = new gv();
        // The body is completed before the call, so the flow does not wait on it.
        body.complete(new JSONObject(), null);
        TaskCallable task = new TaskCallable(new Tf(parts), Yt.j0(info), body,
            new fr().b(Yt.j0(new La()), cr.PROXY).e());
        // The call returns a dv that is already done, holding the flow's outcome rather than a
        // thrown exception.
        dv result = (dv) task.call();
        assertSame(info, adapter.info);
        assertTrue(result.isDone());
        // The failure surfaces only on get, as an ExecutionException whose cause carries the "No
        // fill" message.
        assertEquals("No fill", assertThrows(ExecutionException.class, result::get).getCause().getMessage());
    }
}
