/*
 * An immutable value holder. The first three fields are untyped Objects, so callers must cast them
 * back to the types they stored.
 */
package app.upload;

/**
 * What a storage helper is built from: its context, the store's name, the callback it reports to
 * and whether it is enabled.
 */
public final class HelperConfiguration {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean enabled;

    public HelperConfiguration(Object context, Object name, Object callback, boolean enabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
    }
}
