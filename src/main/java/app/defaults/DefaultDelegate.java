package app.defaults;

import app.analytics.EventSource;

/**
 * The registry's delegate until the deferred component arrives: an event source with no events.
 */
public final class DefaultDelegate implements EventSource {
}
