/*
 * Connection listener that also receives failures tagged with the failing client and its
 * auto-resolve flag, as sent by ConnectionCallbacksForwarder.
 */
package app.connection;

import app.api.ApiSpec;
import app.api.ConnectionListener;
import app.common.ConnectionOutcome;

public interface ConnectionResultListener extends ConnectionListener {
    void onConnectionResult(ConnectionOutcome connectionResult, ApiSpec clientKeyIdentifier, boolean autoResolve);
}
