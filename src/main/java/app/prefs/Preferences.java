package app.prefs;

/**
 * Preferences of one kind.
 */
public final class Preferences {
    public final int kind;

    public Preferences(int kind) {
        this.kind = kind;
    }
}
