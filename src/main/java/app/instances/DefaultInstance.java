/*
 * A fallback object built with the integer kind it stands in for.
 */
package app.instances;

/**
 * The instance provided for kinds that have none of their own.
 */
public final class DefaultInstance {
    public DefaultInstance(int kind) {
    }
}
