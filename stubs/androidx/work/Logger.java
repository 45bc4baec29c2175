// Stands in for androidx.work's logger: one for the process, writing to the platform log.
package androidx.work;

import android.util.Log;

public final class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Always logged here; androidx drops debug lines unless the configured logging level
        // allows them.
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
