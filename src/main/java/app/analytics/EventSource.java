package app.analytics;

/**
 * A source of analytics events.
 */
public interface EventSource {
}
