/*
 * Schedules and cancels the deferred upload trigger. It uses JobScheduler from API 24, and a
 * repeating AlarmManager broadcast below that. scheduleUpload clears any earlier schedule through
 * unschedule, then registers a job or an alarm. onInitialize does the platform cleanup without
 * requiring initialized. The job id and the upload PendingIntent are rebuilt the same way on each
 * call, so cancel calls match what was scheduled.
 */
package app.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import permission.PermissionChecks;

public final class UploadScheduler extends InitializableComponent
{
    public BackoffTimer backoffTimer;
    public final AlarmManager alarmManager;
    public Integer jobId;

    public UploadScheduler(final MeasurementService host)
    {
        super(host);
        // getSystemService may return null, so every use of alarmManager checks for null first.
        this.alarmManager = (AlarmManager)((ServiceContext)
            this.serviceContext).context
            .getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public final void unschedule()
    {
        checkInitialized();

        final Logger logger = ((ServiceContext) this.serviceContext)
            .logger;

        ServiceContext.ensureInitialized(logger);

        logger.info.log("Unscheduling upload");

        final AlarmManager alarmManager = this.alarmManager;
        // Cancelling with an equal PendingIntent from getUploadIntent removes the alarm set by
        // scheduleUpload.
        if (alarmManager != null)
            alarmManager.cancel(getUploadIntent());

        getBackoffTimer().cancel();

        if (Build.VERSION.SDK_INT >= 24)
        {
            final JobScheduler jobScheduler = (JobScheduler)
                ((ServiceContext) this.serviceContext).context
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);

            if (jobScheduler != null)
                jobScheduler.cancel(getJobId());
        }
    }

    @Override
    public final void onInitialize()
    {
        // Repeats unschedule's platform cancellations but not its log or backoff-timer cancel. It
        // skips checkInitialized because initialize sets the flag only after this method returns.
        final AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null)
            alarmManager.cancel(getUploadIntent());

        if (Build.VERSION.SDK_INT >= 24)
        {
            final JobScheduler jobScheduler = (JobScheduler)
                ((ServiceContext) this.serviceContext).context
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);

            if (jobScheduler != null)
                jobScheduler.cancel(getJobId());
        }
    }

    public final void scheduleUpload(final long millis)
    {
        checkInitialized();

        final ServiceContext serviceContext = (ServiceContext)
            this.serviceContext;

        final Context context = serviceContext.context;

        // A disabled receiver or service only produces a warning; scheduling continues regardless.
        if (!ComponentChecks.isReceiverEnabled(context))
        {
            final Logger logger = serviceContext.logger;
            ServiceContext.ensureInitialized(logger);
            logger.warn.log("Receiver not registered/enabled");
        }

        if (!ComponentChecks.isServiceEnabled(context))
        {
            final Logger logger = serviceContext.logger;
            ServiceContext.ensureInitialized(logger);
            logger.warn.log("Service not registered/enabled");
        }

        // Clears the earlier alarm, job and backoff timer before the new trigger is registered.
        unschedule();

        final Logger logger = serviceContext.logger;

        ServiceContext.ensureInitialized(logger);

        logger.info.logValue(millis, "Scheduling upload, millis");

        serviceContext.scheduler.getClass();
        // This is the elapsed-realtime trigger for the pre-24 alarm; for example, millis 60000 at
        // elapsedRealtime 1000000 gives 1060000.
        final long currentRealtimeMillis = SystemClock.elapsedRealtime() + millis;
        final long minimumDelayMs = millis;
        // The job deadline is twice the minimum latency: millis 60000 gives latency 60000 and
        // deadline 120000.
        final long maximumDelayMs = minimumDelayMs + minimumDelayMs;
        final long offsetMs = Math.max(0L, ((Long)
            Flags.minimumDelay.get(null)));
        // Starts the backoff timer with millis only when millis is below the flag value, clamped
        // at 0, and the timer has not started. For example, flag 30000, millis 10000 and startTime
        // 0 start it, while millis 60000 does not.
        if (minimumDelayMs < offsetMs &&
            getBackoffTimer().startTime == 0L)
            getBackoffTimer().start(minimumDelayMs);

        if (Build.VERSION.SDK_INT >= 24)
        {
            final ComponentName component = new ComponentName(context,
                    "com.google.android.gms.measurement.AppMeasurementJobService");
            final int jobId = getJobId();
            final PersistableBundle extras = new PersistableBundle();
            extras.putString("action", "com.google.android.gms.measurement.UPLOAD");
            final JobInfo jobInfo = new JobInfo.Builder(jobId, component)
                    .setMinimumLatency(minimumDelayMs)
                    .setOverrideDeadline(maximumDelayMs)
                    .setExtras(extras)
                    .build();

            final JobScheduler jobScheduler = (JobScheduler)
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Throws NullPointerException here if JobScheduler is unavailable, whereas unschedule
            // skips a null scheduler.
            jobScheduler.getClass();

            // Prefer scheduling on behalf of the GMS package through the hidden API when it is reachable
            final Method scheduleAsPackage =
                com.google.android.gms.internal.measurement.D_2.a;
            // The reflective path is taken only when the method was found and
            // PermissionChecks.check returns 0; otherwise schedule is called directly.
            if (scheduleAsPackage != null && PermissionChecks.check(context) == 0)
            {
                final Method myUserId =
                    com.google.android.gms.internal.measurement.D_2.b;
                int userId;
                // userId falls back to 0 when myUserId is absent, returns null, or fails when
                // invoked.
                if (myUserId != null)
                {
                    try
                    {
                        final Integer value = (Integer) myUserId.invoke(UserHandle.class, (Object[]) null);
                        if (value != null)
                            userId = value;
                        else
                            userId = 0;
                    }
                    catch (IllegalAccessException | InvocationTargetException e)
                    {
                        if (Log.isLoggable("JobSchedulerCompat", Log.ERROR))
                            Log.e("JobSchedulerCompat", "myUserId invocation illegal", e);
                        userId = 0;
                    }
                }
                else
                    userId = 0;

                try
                {
                    scheduleAsPackage.invoke(jobScheduler, jobInfo, "com.google.android.gms",
                        userId, "UploadAlarm");
                    return;
                }
                catch (IllegalAccessException | InvocationTargetException e)
                {
                    // A failed reflective call is logged and falls through to
                    // jobScheduler.schedule.
                    Log.e("UploadAlarm", "error calling scheduleAsPackage", e);
                }
            }
            jobScheduler.schedule(jobInfo);
            return;
        }

        final AlarmManager alarmManager = this.alarmManager;
        // Below API 24 the alarm repeats at the larger of the uploadInterval flag and millis; for
        // example, flag 3600000 and millis 60000 give 3600000.
        if (alarmManager != null)
            alarmManager.setInexactRepeating(2,
                currentRealtimeMillis, Math.max(((Long)
                    Flags.uploadInterval.get(null)), minimumDelayMs),
                    getUploadIntent());
    }

    public final int getJobId()
    {

        // The id is the String hashCode of "measurement" joined to the package name, so it is the
        // same on every call and instance for one package.
        if (this.jobId == null)
            this.jobId = "measurement".concat(String.valueOf(((ServiceContext)
                this.serviceContext).context.getPackageName())).hashCode();

        return this.jobId;
    }

    public final PendingIntent getUploadIntent()
    {
        final ServiceContext serviceContext = (ServiceContext)
            this.serviceContext;
        final Context context = serviceContext.context;

        // Request code 0 and a fixed explicit class and action make every call yield an equal
        // PendingIntent, which AlarmManager.cancel relies on.
        return PendingIntent.getBroadcast(context, 0,
            new Intent().setClassName(context,
                "com.google.android.gms.measurement.AppMeasurementReceiver").
                setAction("com.google.android.gms.measurement.UPLOAD"),
                com.google.android.gms.internal.measurement.C_2.a);
    }

    public final Timer2 getBackoffTimer()
    {
        if (this.backoffTimer == null)
            this.backoffTimer = new BackoffTimer(this, this.host.serviceContext, 1);

        return this.backoffTimer;
    }
}
