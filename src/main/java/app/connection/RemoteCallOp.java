/*
 * Wraps one RemoteCall as an ApiCall whose outcome completes resultSource. run invokes the call
 * body on the connection's client. It turns remote errors into failure statuses and runtime errors
 * into exceptions, and rethrows a DeadObjectException to the caller. reportFailure picks a
 * resolvable or a plain ApiFailure, and trackResult records the source with its keep-alive flag
 * and hooks a completion listener onto its task.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.measurement.u_2;

import java.util.Map;

import app.api.ApiClient;
import app.api.ApiFailure;
import app.api.ResolvableApiFailure;
import app.common.ApiFeature;
import app.core.AppDelegate;
import app.tasks.CompletionEntry;
import app.tasks.PendingTask;
import app.tasks.TaskDispatch;
import app.tasks.TaskSource;
import app.util.CallbackExecutor;

public final class RemoteCallOp extends ApiCall {

    public final RemoteCall feature;

    public final TaskSource resultSource;

    public final AppDelegate listenerHolder;

    public RemoteCallOp(int requestCode, RemoteCall feature, TaskSource resultSource, AppDelegate listenerHolder) {
        super(requestCode);
        this.resultSource = resultSource;
        this.feature = feature;
        this.listenerHolder = listenerHolder;
        // Request code 2 cannot be combined with auto-resolving features; that pairing is rejected
        // at construction.
        if (requestCode == 2 && feature.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ClientConnection connection) {
        return feature.autoResolveMissingFeatures;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {
        return feature.features;
    }

    @Override
    public final void reportFailure(Status status) {
        listenerHolder.getClass();
        // A non-null q selects ResolvableApiFailure, otherwise a plain ApiFailure; both carry the
        // status.
        boolean hasResolution = status.q != null;
        ApiFailure cas;
        if (hasResolution) {
            cas = new ResolvableApiFailure(status);
        } else {
            cas = new ApiFailure(status);
        }
        resultSource.setException(cas);
    }

    @Override
    public final void reportException(RuntimeException e) {
        resultSource.setException(e);
    }

    @Override
    public final void run(ClientConnection connectionMgr) throws DeadObjectException {
        TaskSource source = resultSource;

        try {
            RemoteCall fc = feature;
            ApiClient client = connectionMgr.client;
            // The body sits two levels down: feature's target is itself a RemoteCall, whose target
            // is the ClientCallBody.
            ClientCallBody body = (ClientCallBody) ((RemoteCall) fc.target).target;
            body.invoke(client, source);

        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            reportFailure(ApiCall.statusFor(e));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }

    @Override
    public final void trackResult(Fe so, boolean keepConnectionAlive) {
        Map s = so.b;
        TaskSource resultHolder = resultSource;
        // The map entry pairs the source with keepConnectionAlive.
        s.put(resultHolder, keepConnectionAlive);
        PendingTask controller = resultHolder.task;
        u_2 listener = new u_2(so, resultHolder, 6, false);
        CallbackExecutor executionContext = TaskDispatch.defaultExecutor;


        CompletionEntry h = new CompletionEntry(executionContext, listener);
        PendingTask controllerInternal = controller;
        // Enqueued first and then followed by notifyIfComplete, so a task that has already
        // completed is checked against the new entry.
        controllerInternal.listenerQueue.enqueue(h);
        controllerInternal.notifyIfComplete();
    }
}
