/*
 * A static wrapper that writes debug messages under one fixed tag.
 */
package app.util;

import android.util.Log;

/**
 * Debug log of the app's intent launches.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String message) {
        Log.d("App", message);
    }
}
