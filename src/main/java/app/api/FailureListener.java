/*
 * Receives the ConnectionOutcome of a connection attempt that failed.
 */
package app.api;

import app.common.ConnectionOutcome;

/**
 * Hears a connection attempt fail.
 */
public interface FailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
