/*
 * An abstract call that waits for a client connection. Subclasses state which API features they
 * need and whether missing ones resolve on their own, then run on a ClientConnection. Failures
 * reach them either as a Status or as a RuntimeException, and statusFor turns a RemoteException
 * into such a Status.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Fe;

import app.common.ApiFeature;

/**
 * One call waiting for a client connection. run makes it on the connection; a failure before or
 * during it goes to reportFailure or reportException.
 */
public abstract class ApiCall {
    public ApiCall(int requestCode) {
    }

    /** The failure of a remote call: code 19 with the exception's class and message, no resolution. */
    public static Status statusFor(RemoteException e) {
        // Example: a DeadObjectException with the message "gone" gives code 19 and the text
        // "DeadObjectException: gone".
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null);
    }

    public abstract boolean autoResolvesMissingFeatures(ClientConnection connection);

    public abstract ApiFeature[] getRequiredFeatures(ClientConnection connection);

    public abstract void reportFailure(Status status);

    public abstract void reportException(RuntimeException e);

    /** A dead connection passes up, so the caller can reconnect. */
    public abstract void run(ClientConnection connection) throws DeadObjectException;

    /** Records the call's pending result on tracker while it is open. */
    public abstract void trackResult(Fe tracker, boolean keepConnectionAlive);
}
