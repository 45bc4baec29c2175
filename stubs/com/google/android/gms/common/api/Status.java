// Stand-in for Google Play services' Status: the outcome of an API call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int code;
    public final String message;
    // The resolution: an intent that lets the user fix the failure, or null.
    public final PendingIntent q;

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.q = resolution;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
