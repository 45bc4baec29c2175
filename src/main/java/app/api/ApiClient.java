/*
 * Wraps the one IBinder that ClientCallBody transacts on, so every remote call of this client goes
 * through it.
 */
package app.api;

import android.os.IBinder;

/**
 * A connected client: service is the binder of the remote side that calls go to.
 */
public final class ApiClient {
    public final IBinder service;

    public ApiClient(IBinder service) {
        this.service = service;
    }
}
