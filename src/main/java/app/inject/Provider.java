/*
 * A single-method supplier interface.
 */
package app.inject;

/**
 * Provides an instance on demand.
 */
public interface Provider {
    Object get();
}
