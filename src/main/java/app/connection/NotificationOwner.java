/*
 * Carries one Context to the runnable and does no work itself.
 */
package app.connection;

import android.content.Context;

/**
 * Holds the context whose notification TaskRunnable case 3 cancels.
 */
public final class NotificationOwner {
    public final Context context;

    public NotificationOwner(Context context) {
        this.context = context;
    }
}
