/*
 * Receives a connection's start, with its hint Bundle, and its suspension, with an integer cause.
 */
package app.api;

import android.os.Bundle;

/**
 * Hears a connection come up, with its hint bundle, and go down for a while.
 */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
