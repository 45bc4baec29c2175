/*
 * Tests UploadScheduler against Robolectric's shadowed AlarmManager, JobScheduler and main looper.
 * Each test builds a fresh MeasurementService and scheduler in setUp, and the scheduler must be
 * initialized once before scheduleUpload or unschedule. armEarlierAlarmAndJob plants an alarm and
 * a job under the scheduler's own intent and job id, so tests can see initialize and unschedule
 * clear them. uploadsSent reads the broadcasts the application sent, which is how a fired backoff
 * timer shows up.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UploadSchedulerTest {
    /**
     * The action expected both in the job's extras and on the broadcast the backoff timer sends.
     */
    private static final String UPLOAD = "com.google.android.gms.measurement.UPLOAD";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assertions read these system services directly to see what the scheduler left pending.
     */
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    private MeasurementService service;
    private UploadScheduler scheduler;

    @Before
    public void setUp() {
        service = new MeasurementService(app);
        scheduler = new UploadScheduler(service);
    }

    private void armEarlierAlarmAndJob() {
        // Uses the scheduler's own pending intent, so cancelling that intent is what removes this
        // alarm.
        alarms.set(AlarmManager.ELAPSED_REALTIME, 1000L, scheduler.getUploadIntent());
        // The component "x" is a placeholder; the test expects this job to be cancelled through
        // the scheduler's job id alone.
        jobs.schedule(new JobInfo.Builder(scheduler.getJobId(), new ComponentName(app, "x")).setMinimumLatency(1).build());
    }

    private List<Intent> uploadsSent() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void initializeOnceThenCancelsEarlierAlarmAndJob() {
        // Before initialize, both entry points throw IllegalStateException; only scheduleUpload's
        // message is checked exactly.
        assertEquals("Not initialized",
            assertThrows(IllegalStateException.class, () -> scheduler.scheduleUpload(1000L)).getMessage());
        assertThrows(IllegalStateException.class, scheduler::unschedule);
        armEarlierAlarmAndJob();
        // initialize must clear the alarm and the job armed just above, as if left over from an
        // earlier run.
        scheduler.initialize();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertEquals("Can't initialize twice",
            assertThrows(IllegalStateException.class, scheduler::initialize).getMessage());
    }

    @Test
    public void scheduleUploadSchedulesOneJobAndWarnsOfMissingComponents() {
        scheduler.initialize();
        // The first call runs before the receiver is registered, so it warns about both the
        // receiver and the service.
        scheduler.scheduleUpload(60000L);
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = app.getPackageName();
        receiver.name = ComponentChecks.RECEIVER;
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
        // The second call, with the receiver now registered, warns only about the service and
        // replaces the pending job rather than adding a second one.
        scheduler.scheduleUpload(60000L);

        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        JobInfo job = pending.get(0);
        // The job id is the hashCode of "measurement" plus the package name, so it stays the same
        // for a package across calls.
        assertEquals(("measurement" + app.getPackageName()).hashCode(), job.getId());
        assertEquals(ComponentChecks.SERVICE, job.getService().getClassName());
        assertEquals(60000L, job.getMinLatencyMillis());
        // The deadline is twice the requested latency here: 60000 ms gives 120000 ms.
        assertEquals(120000L, job.getMaxExecutionDelayMillis());
        assertEquals(UPLOAD, job.getExtras().getString("action"));
        // A 60-second delay does not start the backoff timer, so its startTime stays 0.
        assertEquals(0L, scheduler.getBackoffTimer().startTime);
        assertEquals(List.of("Receiver not registered/enabled", "Service not registered/enabled", "Service not registered/enabled"),
            ShadowLog.getLogsForTag(Logger.TAG).stream().filter(l -> l.type == android.util.Log.WARN).map(l -> l.msg).toList());
    }

    @Test
    public void shortDelayAlsoRunsBackoffTimerThatSendsUpload() {
        scheduler.initialize();
        // A 100 ms delay starts the backoff timer (nonzero startTime) alongside the job.
        scheduler.scheduleUpload(100L);
        assertNotEquals(0L, scheduler.getBackoffTimer().startTime);
        assertEquals(1, jobs.getAllPendingJobs().size());
        // Advancing the main looper by the delay fires the timer, which broadcasts UPLOAD and
        // resets startTime to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, uploadsSent().size());
        assertEquals(UPLOAD, uploadsSent().get(0).getAction());
        assertEquals(0L, scheduler.getBackoffTimer().startTime);
    }

    @Test
    public void unscheduleCancelsAlarmJobAndTimer() {
        scheduler.initialize();
        scheduler.scheduleUpload(100L);
        // Re-armed after scheduling, so unschedule must clear the alarm, the job and the running
        // timer together.
        armEarlierAlarmAndJob();
        scheduler.unschedule();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertEquals(0L, scheduler.getBackoffTimer().startTime);
        // Idling 1000 ms, well past the 100 ms delay, shows that the timer's callback was removed
        // and not merely delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(uploadsSent().isEmpty());
    }

    @Test
    public void componentCountsFollowBuildAndInitialize() {
        // Snapshot taken after setUp has built the scheduler; constructing a component raises
        // componentCount, and only a completed onInitialize raises initializedCount.
        int built = service.componentCount, initialized = service.initializedCount;
        InitializableComponent failing = new InitializableComponent(service) {
            @Override
            public void onInitialize() {
                throw new IllegalStateException("broken");
            }
        };
        assertThrows(IllegalStateException.class, failing::initialize);
        // A throwing onInitialize leaves the component uninitialized and the service's initialized
        // count unchanged.
        assertFalse(failing.initialized);
        assertEquals(built + 1, service.componentCount);
        assertEquals(initialized, service.initializedCount);
        // The scheduler is already counted in built, so initializing it raises only
        // initializedCount, by one.
        scheduler.initialize();
        assertEquals(initialized + 1, service.initializedCount);
    }
}
