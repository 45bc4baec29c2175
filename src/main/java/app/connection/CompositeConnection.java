/*
 * Merges two connection attempts into one outcome. Whoever records a primary or secondary
 * ConnectionOutcome calls updateState, which fires onConnectionFailed or onConnected on callbacks.
 * Neither static method takes lock itself, so the caller has to hold it around both the field
 * change and the update.
 */
package app.connection;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.common.ConnectionOutcome;

/**
 * Two connections that act as one: connected once both succeeded, failed as soon as one failed.
 * The results and the hint change under lock; an AppIdStore over it hears the primary connection.
 */
public final class CompositeConnection {
    public final Lock lock = new ReentrantLock();
    public Bundle connectionHint;
    public ConnectionOutcome primaryResult;
    public ConnectionOutcome secondaryResult;
    public boolean suspended;
    public final ConnectionCallbacksForwarder callbacks;

    public CompositeConnection(ConnectionCallbacksForwarder callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Re-evaluates after a result changed, under lock: a failed result is reported; two successes
     * connect with the gathered hint, which is then cleared.
     */
    public static void updateState(CompositeConnection composite) {
        ConnectionOutcome primary = composite.primaryResult;
        ConnectionOutcome secondary = composite.secondaryResult;
        // The primary failure wins: when both sides failed, only the primary outcome is reported.
        if (primary != null && !primary.isSuccess()) {
            composite.callbacks.onConnectionFailed(primary);
        } else if (secondary != null && !secondary.isSuccess()) {
            composite.callbacks.onConnectionFailed(secondary);
        } else if (primary != null && secondary != null) {
            Bundle hint = composite.connectionHint;
            // The hint is cleared before the callback, so a later connection does not see the same
            // hint again.
            composite.connectionHint = null;
            composite.callbacks.onConnected(hint);
        }
    }

    /**
     * A suspension the composite can't ride out, lost or left alike: the primary result no longer
     * holds until it connects again, and the callbacks hear the cause.
     */
    public static void handleSuspension(CompositeConnection composite, int cause, boolean lost) {
        // With the primary result gone, the next updateState waits for the primary to report
        // again, even if the secondary still holds success.
        composite.primaryResult = null;
        composite.callbacks.onConnectionSuspended(cause);
    }
}
