/*
 * Holds a single eagerly built instance in a static field, created when the class loads.
 */
package app.provider;

/**
 * The one provider of instances that every Dependencies shares.
 */
public final class InstanceProvider {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
}
