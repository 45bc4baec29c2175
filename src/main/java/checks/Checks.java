/*
 * Fails fast with IllegalArgumentException on a null or empty string, and otherwise returns the
 * string so calls can be chained.
 */
package checks;

/**
 * Argument checks.
 */
public final class Checks {
    public static String checkNotEmpty(String value) {
        // A blank string such as " " is not empty and passes.
        if (value == null || value.isEmpty())
            throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
