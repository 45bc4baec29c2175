package app.instances;

/**
 * The instance provided for kinds that have none of their own.
 */
public final class DefaultInstance {
    public final int kind;

    public DefaultInstance(int kind) {
        this.kind = kind;
    }
}
