/*
 * Two accessors that read a status code and a completion flag from an untyped entry.
 */
package app.timing;

/**
 * Reads a timed entry: its status code and whether it completed.
 */
public interface Timer2 {
    int getStatusCode(Object entry);

    boolean isCompleted(Object entry);
}
