package app.scope;

/**
 * A scope of one kind.
 */
public final class Scope {
    public final int kind;

    public Scope(int kind) {
        this.kind = kind;
    }
}
