package app.callbacks;

/**
 * Hears a storage controller's events.
 */
public interface StorageCallback {
}
