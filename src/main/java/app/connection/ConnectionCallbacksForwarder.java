/*
 * Relays a client's connection callbacks to a ConnectionResultListener that is attached later
 * through delegate. Connect and suspend events pass through unchanged. A failure is re-sent as
 * onConnectionResult with the clientKey and autoResolve given at construction, so the listener can
 * tell which client failed and how to treat it. Every callback first checks delegate with
 * Checks.checkNotNull.
 */
package app.connection;

import android.os.Bundle;

import app.api.ApiSpec;
import app.api.ConnectionListener;
import app.api.FailureListener;
import app.common.ConnectionOutcome;
import app.internal.Checks;

public final class ConnectionCallbacksForwarder implements ConnectionListener, FailureListener {
    public final ApiSpec clientKey;
    public final boolean autoResolve;

    // Must be attached before the client connects.
    public ConnectionResultListener delegate;

    public ConnectionCallbacksForwarder(ApiSpec clientKey, boolean autoResolve) {
        this.clientKey = clientKey;
        this.autoResolve = autoResolve;
    }


    @Override
    public final void onConnected(Bundle bundle) {

        Checks.checkNotNull(delegate, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");

        delegate.onConnected(bundle);
    }


    @Override
    public final void onConnectionSuspended(int cause) {
        Checks.checkNotNull(delegate, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        delegate.onConnectionSuspended(cause);
    }


    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {

        Checks.checkNotNull(delegate, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        delegate.onConnectionResult(result, clientKey, autoResolve);
    }
}
