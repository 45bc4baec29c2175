/*
 * A type whose constructor takes a kind and keeps no state.
 */
package app.prefs;

/**
 * Preferences of one kind.
 */
public final class Preferences {
    public Preferences(int kind) {
    }
}
