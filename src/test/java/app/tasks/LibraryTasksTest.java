/*
 * Runs scheduled and deferred work from several libraries under Robolectric's paused main looper.
 * Tests advance the looper with idle, so posted runnables, timeouts and animations run only when a
 * test lets them. The test class is also a Drawable.Callback: it records invalidations and runs
 * scheduled work at once. Helpers show a view in a set-up Activity, build WorkerParameters whose
 * executor runs inline, drive a ConstraintTrackingWorker against a seeded work spec, and run an
 * ad-loading task on a direct executor.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ads.AdRequest;
import app.background.AdLoader;
import app.background.BackgroundTask;

import com.google.android.gms.internal.ads.r3_2;
import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;


import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest implements Drawable.Callback {

    /**
     * DONE is a distinct Result instance, so assertSame proves that a delegate's own result comes
     * back unchanged.
     */
    static final Result DONE = new Result() { };
    final Context context = RuntimeEnvironment.getApplication();
    final List<Drawable> invalidated = new ArrayList<>();

    /**
     * Delegate is public and static with a (Context, WorkerParameters) constructor, so it can be
     * built from its class name alone.
     */
    public static class Delegate extends Worker {
        public Delegate(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            return DONE;
        }
    }

    /**
     * Thrower fails inside startWork itself instead of returning a future.
     */
    public static class Thrower extends ListenableWorker {
        public Thrower(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public SettableFuture startWork() {
            throw new IllegalStateException();
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidated.add(who);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Running the runnable immediately makes scheduled drawable work happen during the call.
        what.run();
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void show(android.view.View view) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
    }

    static WorkerParameters parameters(Data data) {
        // Runnable::run as the executor runs background work on the calling thread, so startWork's
        // future is complete before get is called.
        return new WorkerParameters(UUID.randomUUID(), data, Runnable::run, new WorkerFactory());
    }

    @Test
    public void rpcTimeoutFailsAWaitingTaskAndLogsOnlyWhenItTookIt() {
        // waiting is given no outcome, while answered is completed with an exception through c
        // before either timeout is armed.
        H1.i_2 waiting = new H1.i_2();
        H1.i_2 answered = new H1.i_2();
        answered.c(new IllegalStateException());
        waiting.timeoutAfter(new Handler(Looper.getMainLooper()), 100);
        answered.timeoutAfter(new Handler(Looper.getMainLooper()), 100);
        // After 100 ms only waiting takes the TIMEOUT IOException, and answered keeps its own
        // exception. The single Rpc log line shows that the task already completed logs nothing.
        idle(100);
        assertTrue(waiting.a instanceof IOException);
        assertEquals("TIMEOUT", waiting.a.getMessage());
        assertTrue(answered.a instanceof IllegalStateException);
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
    }

    @Test
    public void drawableContainerShowsTheNextAndInvalidates() {
        i.f_2 container = new i.f_2();
        container.setCallback(this);
        Drawable next = new ColorDrawable();
        // showNext stores next in o and invalidates the container through the callback exactly
        // once.
        container.showNext(next);
        assertSame(next, container.o);
        assertEquals(Collections.singletonList(container), invalidated);
    }

    @Test
    public void dropDownHoldsItsDrawableStateUntilThePostedUpdateRuns() {
        m.v0_2 list = new m.v0_2(context);
        Drawable background = new ColorDrawable() {
            @Override
            public boolean isStateful() {
                return true;
            }
        };
        list.setBackground(background);
        show(list);
        // Between refreshLater and the next idle, the pressed state is held back from the
        // background. Once the looper runs, y is null and the background shows pressed.
        list.refreshLater();
        list.setPressed(true);
        int pressed = android.R.attr.state_pressed;
        assertFalse(Arrays.stream(background.getState()).anyMatch(s -> s == pressed));
        idle(0);
        assertNull(list.y);
        assertTrue(Arrays.stream(background.getState()).anyMatch(s -> s == pressed));
    }

    @Test
    public void toolbarShowsItsOverflowMenu() {
        Toolbar toolbar = new Toolbar(context);
        toolbar.getMenu().add("more");
        show(toolbar);
        idle(0);
        // The menu opens only after the looper runs again, so showOverflowLater posts the request
        // instead of showing the menu immediately.
        toolbar.showOverflowLater();
        assertFalse(toolbar.isOverflowMenuShowing());
        idle(0);
        assertTrue(toolbar.isOverflowMenuShowing());
    }

    @Test
    public void workerResultOrThrowableCompletesItsFuture() throws Exception {
        assertSame(DONE, new Delegate(context, parameters(null)).startWork().get());
        // Even an Error thrown by doWork completes the future, and get reports it as the cause of
        // an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, new Worker(context, parameters(null)) {
            @Override
            public Result doWork() {
                throw new Error("broken");
            }
        }.startWork()::get);
        assertEquals("broken", e.getCause().getMessage());
    }

    /** Runs a ConstraintTrackingWorker for the delegate; network null stores no work spec. */
    Object track(String delegate, Boolean network, boolean unmetMeanwhile) throws Exception {
        // The worker reads the delegate's class name under this key; with a null delegate, no key
        // is stored at all.
        WorkerParameters parameters = parameters(new Data(delegate == null ? Collections.emptyMap()
                : Collections.singletonMap("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", delegate)));
        String id = parameters.id.toString();
        if (network != null) {
            // The spec is put straight into the DAO's specs map under the worker's id, with the
            // Boolean as its second argument.
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().specs.put(id, new WorkSpec(id, network));
        }
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, parameters);
        // Setting this before startWork makes the constraints count as unmet while the delegate is
        // running.
        worker.areConstraintsUnmet = unmetMeanwhile;
        return worker.startWork().get();
    }

    @Test
    public void constraintTrackingWorkerPassesOnItsDelegatesResultElseFailsOrRetries() throws Exception {
        // A valid delegate with a stored spec passes DONE through. A missing class name, an
        // unknown class and a missing spec each fail. A throwing delegate fails, or retries when
        // the constraints went unmet meanwhile.
        assertSame(DONE, track(Delegate.class.getName(), false, false));
        assertTrue(track(null, false, false) instanceof Result.Failure);
        assertTrue(track("no.Such", false, false) instanceof Result.Failure);
        assertTrue(track(Delegate.class.getName(), null, false) instanceof Result.Failure);
        assertTrue(track(Thrower.class.getName(), false, false) instanceof Result.Failure);
        assertTrue(track(Thrower.class.getName(), false, true) instanceof Result.Retry);
        // With no active network, a spec built with true yields Retry.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(track(Delegate.class.getName(), true, false) instanceof Result.Retry);
    }

    @Test
    public void availabilityNotificationIsCancelledOnceInTheProcess() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The first pass cancels notification 10436. The second pass leaves it showing, so the
        // cancellation happens only once per process, and the two passes must run in this order.
        for (int i = 0; i < 2; i++) {
            manager.notify(10436, new Notification());
            i1.h.cancelNotification(context);
            idle(0);
            assertEquals(i == 1, shadowOf(manager).getNotification(10436) != null);
        }
    }

    @Test
    public void fastScrollerSlidesOutAfterShowing() {
        RecyclerView list = new RecyclerView(context);
        show(list);
        FastScroller scroller = new FastScroller(list);
        scroller.show();
        // By 2000 ms the scroller has slid out, and its offset equals d.
        idle(2000);
        assertEquals(scroller.d, scroller.getOffsetX());
    }

    @Test
    @Config(qualifiers = "ar")
    public void fastScrollerWaitsWhileHeldAndCancelsTheRunningSlideForANegatedOne() {
        FastScroller scroller = new FastScroller(new RecyclerView(context));
        scroller.g = 30;
        Animator running = ValueAnimator.ofInt(0, 1).setDuration(10000);
        running.start();
        scroller.p = running;
        // While o is true, the runnable leaves the running animator in p untouched. Once o is
        // false, it cancels that animator and starts a new slide, which finishes within 300 ms.
        scroller.o = true;
        new TaskRunnable(scroller, 9).run();
        assertSame(running, scroller.p);
        scroller.o = false;
        new TaskRunnable(scroller, 9).run();
        assertFalse(running.isRunning());
        idle(300);
        assertEquals(-30, scroller.getOffsetX());
    }

    @Test
    public void appSetIdIsClearedOnly390DaysAfterItsLastUse() {
        SharedPreferences store = v1.e.A(context);
        v1.e ids = new v1.e(context);
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 86_400_000L;
        store.edit().putString("app_set_id", "a").commit();
        // With no last-used time stored, the id is kept.
        ids.clearIfExpired(Runnable::run);
        assertTrue(store.contains("app_set_id"));
        // 389 days old keeps the id, while 391 days removes both the id and its timestamp.
        store.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 389 * day).commit();
        ids.clearIfExpired(Runnable::run);
        assertTrue(store.contains("app_set_id"));
        store.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * day).commit();
        ids.clearIfExpired(Runnable::run);
        assertFalse(store.contains("app_set_id"));
        assertFalse(store.contains("app_set_id_last_used_time"));
    }

    /**
     * Runs the task inline, then idles the looper so the load posted to the WebView happens.
     * Returns the last loaded url, or null when there is no WebView.
     */
    String loadAd(WebView web, Future response) {
        AdRequest request = new AdRequest("q", "p", "1");
        // The url lists a before b although b was put first, so the parameters are written in key
        // order.
        request.parameters.put("b", "y");
        request.parameters.put("a", "x");
        new BackgroundTask(new AdLoader(context, request, web, response, "key"), 0).executeOnExecutor(Runnable::run);
        idle(0);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void adTaskLoadsTheKeyedQueryWithTheAdDataIntoTheWebView() {
        r3_2 response = new r3_2();
        // The response's data is appended last as signals, after the fixed query fields and the
        // sorted parameters.
        response.b.data = "s";
        assertEquals("key#query=q&pubId=p&mappver=1&a=x&b=y&signals=s",
                loadAd(new WebView(context), CompletableFuture.completedFuture(response)));
    }

    @Test
    public void adTaskLeavesOutAdDataThatCameTooLateAndLoadsNothingWithoutAWebView() {
        // A future that never completes leaves signals out instead of blocking the load. Without a
        // WebView, nothing is loaded.
        assertEquals("key#query=q&pubId=p&mappver=1&a=x&b=y", loadAd(new WebView(context), new CompletableFuture<>()));
        assertNull(loadAd(null, CompletableFuture.completedFuture(new r3_2())));
    }
}
