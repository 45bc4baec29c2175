/*
 * A type whose constructor takes a kind and stores nothing.
 */
package app.scope;

/**
 * A scope of one kind.
 */
public final class Scope {
    public Scope(int kind) {
    }
}
