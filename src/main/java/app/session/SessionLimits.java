/*
 * An immutable holder of a session's cap on custom exception events, set once at construction.
 */
package app.session;

/**
 * How many custom exception events a session may hold.
 */
public final class SessionLimits {
    public final int maxCustomExceptionEvents;

    public SessionLimits(int maxCustomExceptionEvents, int maxCompleteSessions) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
