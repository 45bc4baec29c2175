/*
 * A type whose constructor takes a kind and stores nothing.
 */
package app.support;

/**
 * A helper shared by the drawables of one kind.
 */
public final class SharedHelper {
    public SharedHelper(int kind) {
    }
}
