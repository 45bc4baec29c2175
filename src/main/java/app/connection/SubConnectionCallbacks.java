/*
 * Callbacks for one side of a composite connection: it connected with a hint, was suspended with a
 * cause and a lost flag, or failed with an outcome.
 */
package app.connection;

import android.os.Bundle;

import app.common.ConnectionOutcome;

/**
 * Hears one connection of a composite connection; lost tells a service that went away from one
 * that was left.
 */
public interface SubConnectionCallbacks {
    void onSubConnected(Bundle connectionHint);

    void onSubConnectionSuspended(int cause, boolean lost);

    void onSubConnectionFailed(ConnectionOutcome result);
}
