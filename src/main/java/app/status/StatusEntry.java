/*
 * An immutable pair of a status code and a completion flag, both fixed at construction.
 */
package app.status;

/**
 * A status code and whether the work it reports on completed.
 */
public final class StatusEntry {
    public final int statusCode;
    public final boolean completed;

    public StatusEntry(int statusCode, boolean completed) {
        this.statusCode = statusCode;
        this.completed = completed;
    }
}
