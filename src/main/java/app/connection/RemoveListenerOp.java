/*
 * ApiCall with request code 4 that removes a listener entry from a ClientConnection and completes
 * completionSource. run calls unregisterListener, which sets the result to false on success. A
 * RemoteException is reported as an ApiFailure, a DeadObjectException is reported and then
 * rethrown, and a RuntimeException goes straight to the source. It reports no required features
 * (null), returns false for auto-resolution, and trackResult records nothing.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Fe;

import app.api.ApiFailure;
import app.common.ApiFeature;
import app.tasks.TaskSource;
import app.util.Casts;

public final class RemoveListenerOp extends ApiCall {

    public final TaskSource completionSource;

    public RemoveListenerOp(TaskSource completionSource) {
        super(4);

        this.completionSource = completionSource;
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ClientConnection connection) {

        Object obj = connection.listeners.get(null);
        Casts.cast(obj);
        return false;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {

        Object obj = connection.listeners.get(null);
        Casts.cast(obj);
        return null;
    }

    @Override
    public final void reportFailure(Status status) {
        ApiFailure cas = new ApiFailure(status);
        completionSource.setException(cas);
    }

    @Override
    public final void reportException(RuntimeException e) {

        completionSource.setException(e);
    }

    @Override
    public final void run(ClientConnection connection) throws DeadObjectException {
        try {
            unregisterListener(connection);
        } catch (DeadObjectException e) {
            Status status = ApiCall.statusFor(e);
            reportFailure(status);
            throw e;
        } catch (RemoteException e) {
            Status status2 = ApiCall.statusFor(e);
            reportFailure(status2);

        } catch (RuntimeException e) {

            completionSource.setException(e);
        }
    }

    @Override
    public final void trackResult(Fe so, boolean keepConnectionAlive) {
    }

    public final void unregisterListener(ClientConnection connection) throws RemoteException {


        // Completion with false happens only after the removal and cast return without throwing;
        // run handles any exception thrown here.
        Object listener = connection.listeners.remove(null);


        Casts.cast(listener);
        completionSource.setResult(false);
    }
}
