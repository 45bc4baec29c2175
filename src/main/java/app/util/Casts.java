/*
 * Casts without a check, so a wrong type surfaces later as a ClassCastException where the caller
 * uses the result.
 */
package app.util;

/**
 * An unchecked cast to the type the caller expects.
 */
public final class Casts {
    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
