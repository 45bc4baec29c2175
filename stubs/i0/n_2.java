// Stands in for androidx.work's logger: one for the process, writing to the platform log.
package i0;

import android.util.Log;

public final class n_2 {

    private static final n_2 INSTANCE = new n_2();

    public static n_2 e() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void a(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
