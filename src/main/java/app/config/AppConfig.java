/*
 * Holds the latest release details in static fields that any code can change; forResult wraps a
 * ready value in a PendingResult.
 */
package app.config;

import app.tasks.PendingResult;

/**
 * What the store page says of the latest release. BackgroundTask case 1 fills it, and the update
 * dialog shows it.
 */
public final class AppConfig {

    /** The latest version; until the store page answers, this build's own. */
    public static String version = "1.30.0";

    /** That version's release notes. */
    public static String releaseNotes = "";

    /**
     * Private, since only the static members are used.
     */
    private AppConfig() {
    }

    /** A result that is complete from the start with value. */
    public static PendingResult forResult(Object value) {
        return new PendingResult(value);
    }
}
