package app.connection;

import android.content.Context;

/**
 * Holds the context whose notification TaskRunnable case 3 cancels.
 */
public final class t_2 {
    public final Context p;

    public t_2(Context p) {
        this.p = p;
    }
}
