package app.support;

/**
 * A helper shared by the drawables of one kind.
 */
public final class SharedHelper {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }
}
