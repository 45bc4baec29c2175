/*
 * Static argument checks, for null and for equality.
 */
package app.internal;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns obj, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T obj, Object message) {
        if (obj == null) {
            // String.valueOf turns a null message into "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        // Checks identity first, so the same object or two nulls return true without calling
        // equals.
        return a == b || (a != null && a.equals(b));
    }
}
