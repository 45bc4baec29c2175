/*
 * Logs through android.util.Log under one tag, with one Channel object per priority so callers
 * pick a level by choosing a field. It is an InitializableComponent whose initialization does
 * nothing extra.
 */
package app.upload;

import android.util.Log;

/**
 * The service's log, one channel a level.
 */
public final class Logger extends InitializableComponent {
    public static final String TAG = "MeasurementService";

    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);

    public Logger(MeasurementService host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        // The channels are ready when built.
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // Log.println takes the priority as an argument, so one Channel class serves every
            // level.
            Log.println(priority, TAG, message);
        }

        public void logValue(Object value, String message) {
            // For example, logValue(3, "Retries") logs "Retries: 3".
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            // The values are joined by string concatenation, so a null value prints as "null".
            log(message + ": " + first + ", " + second);
        }
    }
}
