/*
 * Swaps the registry's delegate for whatever component arrives, and keeps no state of its own
 * beyond the registry.
 */
package app.core;

/**
 * Handed to the registry's Deferred: once the deferred component is available it takes the place
 * of the registry's default delegate.
 */
public final class RegistryCallback {
    public final ComponentRegistry registry;

    public RegistryCallback(ComponentRegistry registry) {
        this.registry = registry;
    }

    public void onAvailable(Object component) {
        registry.delegate = component;
    }
}
