/*
 * Runs one of several unrelated tasks, chosen by kind, each casting the shared target to the type
 * its case expects. The cases cover expiring a stored app set ID, running a worker that checks its
 * constraints first, rotating quotes in the main activity, hiding a fast scroller, cancelling a
 * notification, running a Worker synchronously, and reporting an RPC timeout. Kind 12 posts a kind
 * 11 runnable whose target is itself, so kind 11 reaches the quote state through two target hops.
 * Every listed case except 0 returns from inside the switch. Kind 0 breaks out and runs the
 * timeout code after it.
 */
package app.tasks;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;


import in.pribetra.ifscode.activity.MainActivity;

import java.io.IOException;
import java.util.Collections;

import app.connection.ClientCallQueue;
import app.connection.NotificationOwner;
import app.connection.SignInStep;

import m.v0_2;

public final class TaskRunnable implements Runnable {

    /**
     * Any value without its own case, negatives included, runs the default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Sign multiplier used only by case 9. It stays 1 unless the scroller animates toward the
        // opposite side.
        int n = 1;
        switch (this.kind) {
            default: {
                // Drops the stored app set ID once its last use is too long ago
                v1.e appSetIdStore = (v1.e) this.target;
                // A stored value of -1, or a missing one, means no use was recorded, and nothing
                // is cleared.
                long lastUsedTime = v1.e.A((Context) appSetIdStore.o).getLong("app_set_id_last_used_time", -1L);
                long expiryTime = -1L;
                if (lastUsedTime != expiryTime) {
                    // 33696000000 ms is 390 days. Example: last use at time T gives expiry at T +
                    // 33696000000, and clearing happens only once the current time passes that.
                    expiryTime = 33696000000L + lastUsedTime;
                }
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) appSetIdStore.o;
                    // commit writes synchronously and returns false on failure. A failure is only
                    // logged, not retried, and the second removal is still attempted.
                    if (!v1.e.A(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // Both branches log the same prefix. The package name is appended only
                        // when it is non-empty.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 13: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // The delegate's class name comes from the worker's input data. An empty or
                // missing name ends in Failure.
                String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                ListenableWorker.Result.Failure failure;
                if (TextUtils.isEmpty(className)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    failure = new ListenableWorker.Result.Failure();
                } else {
                    if ((worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.workerParameters)) != null) {
                        WorkSpec workSpec = WorkManagerImpl.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(worker.getId().toString());
                        // Without a stored WorkSpec there are no constraints to check, so the work
                        // fails instead of retrying.
                        if (workSpec == null) {
                            worker.future.set(new ListenableWorker.Result.Failure());
                            return;
                        }
                        // The worker itself is passed as the tracker's callback. replace then
                        // loads the single WorkSpec to be tracked.
                        WorkConstraintsTracker constraintTracker = new WorkConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                        constraintTracker.replace(Collections.singletonList(workSpec));
                        if (constraintTracker.areAllConstraintsMet(worker.getId().toString())) {
                            Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints met for delegate " + className);
                            try {
                                // On success this case returns without setting worker.future. The
                                // v0.a_2 listener runs on the background executor once the
                                // delegate's future completes.
                                SettableFuture future = worker.delegate.startWork();
                                future.addListener(new v0.a_2(worker, 0, future), worker.getBackgroundExecutor());
                                return;
                            }
                            catch (Throwable throwable) {
                                Logger logger = Logger.get();
                                String tag = ConstraintTrackingWorker.TAG;
                                logger.debug(tag, "Delegated worker " + className + " threw exception in startWork.", throwable);
                                // Under the lock, a set areConstraintsUnmet turns the startWork exception into a retry
                                // instead of a failure.
                                synchronized (worker.lock) {
                                    if (worker.areConstraintsUnmet) {
                                        Logger.get().debug(tag, "Constraints were unmet, Retrying.");
                                        worker.future.set(new ListenableWorker.Result.Retry());
                                    } else {
                                        worker.future.set(new ListenableWorker.Result.Failure());
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached when the constraints are not all met at start time. The work is
                        // asked to retry rather than fail.
                        Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        worker.future.set(new ListenableWorker.Result.Retry());
                        return;
                    }
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    failure = new ListenableWorker.Result.Failure();
                }
                worker.future.set(failure);
                return;
            }
            case 12: {
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one. It posts a single kind 11 run after 4000 ms and does not
                // repeat.
                new Handler().postDelayed(new TaskRunnable(this, 11), 4000L);
                return;
            }
            case 11: {
                // Shows the next quote and advances the shared index, wrapping at the end
                QuoteTimerTask holder = (QuoteTimerTask) ((TaskRunnable) this.target).target;
                MainActivity activity = holder.activity;
                int[] index = holder.quoteIndex;
                activity.secondQuoteView.startAnimation(activity.slideInAnimation);
                activity.secondQuoteView.setVisibility(View.VISIBLE);
                activity.firstQuoteView.startAnimation(activity.slideOutAnimation);
                // Example with three quotes: at index 2 the first view gets quote 0 and the second
                // gets quote 2, then index resets to 0. At index 0 they get quotes 1 and 0, and
                // index becomes 1.
                if (index[0] == activity.quotes.size() - 1) {
                    activity.firstQuoteView.setText((CharSequence) activity.quotes.get(0));
                } else {
                    activity.firstQuoteView.setText((CharSequence) activity.quotes.get(index[0] + 1));
                }
                activity.secondQuoteView.setText((CharSequence) activity.quotes.get(index[0]));
                // The outgoing view hides after its animation starts.
                activity.secondQuoteView.setVisibility(View.INVISIBLE);
                if (index[0] == activity.quotes.size() - 1) {
                    index[0] = 0;
                    return;
                }
                index[0]++;
                return;
            }
            case 10: {
                ((MainActivity) this.target).backPressedOnce = false;
                return;
            }
            case 9: {
                FastScroller scroller = (FastScroller) this.target;
                // Any running animator is cancelled before a new one is stored in p. This keeps
                // two animations from driving offsetX at the same time.
                if (!scroller.o) {
                    Animator animator = scroller.p;
                    if (animator != null) {
                        animator.cancel();
                    }
                    if (J1.b_2.n(scroller.a.getResources())) {
                        n = -1;
                    }
                    // ObjectAnimator calls the scroller's offsetX setter. Example: g = 10, d = 24
                    // and n = -1 animate offsetX to -24 over 200 ms.
                    scroller.p = ObjectAnimator.ofInt(scroller, "offsetX", new int[]{Math.max(scroller.g, scroller.d) * n});
                    scroller.p.setInterpolator(new R.a_2(0));
                    scroller.p.setDuration(200L);
                    scroller.p.start();
                }
                return;
            }
            case 8: {
                ((Toolbar) this.target).s();
                return;
            }
            case 7: {
                v0_2 view = (v0_2) this.target;
                view.y = null;
                view.drawableStateChanged();
                return;
            }
            case 6: {
                ((SignInStep) this.target).queue.failQueued(new i1.b_2(4));
                return;
            }
            case 5: {
                j1.c_2 client = ((ClientCallQueue) ((s0.e) this.target).o).client;
                // The message uses the client's runtime class name, so a subclass appears under
                // its own name.
                client.j(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 4: {
                ((ClientCallQueue) this.target).runQueued();
                return;
            }
            case 3: {
                NotificationOwner owner = (NotificationOwner) this.target;
                Context context = owner.context;
                // getAndSet(true) lets only the first run that finds the flag false go on. Every
                // run after that returns at once, as long as the flag stays set.
                if (i1.h.a.getAndSet(true)) return;
                try {
                    // getSystemService may return null, which is checked. A SecurityException from
                    // the cancel is swallowed so the runnable does not throw.
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancel(10436);
                    }
                }
                catch (SecurityException securityException) {
                    // ignored
                }
                return;
            }
            case 2: {
                Worker worker = (Worker) this.target;
                try {
                    // doWork runs synchronously on whatever thread runs this runnable.
                    ListenableWorker.Result result = worker.doWork();
                    // Any Throwable from doWork, Errors included, goes to the future as an exception
                    // instead of escaping the thread.
                    worker.future.set(result);
                }
                catch (Throwable throwable) {
                    worker.future.setException(throwable);
                }
                return;
            }
            case 1: {
                i.f_2 drawable = (i.f_2) this.target;
                // invalidateSelf follows the state change so the drawable is redrawn with it.
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            // Case 0 has no body and falls out of the switch to the timeout code below.
            case 0:
        }
        IOException timeout = new IOException("TIMEOUT");
        // The timeout is offered to the target's c method. "No response" is logged only when c
        // returns true.
        if (!((H1.i_2) this.target).c(timeout)) return;
        Log.w("Rpc", "No response");
    }
}
