/*
 * Receives the Bundle of an analytics event that was skipped.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Logs an analytics event, or notes that it was skipped.
 */
public interface EventLogger {
    void logSkippedEvent(Bundle bundle);
}
