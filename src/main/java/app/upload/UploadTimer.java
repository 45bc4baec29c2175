/*
 * A type whose constructor takes a kind and a flag and stores neither.
 */
package app.upload;

/**
 * Times uploads of one kind; enabled tells whether it runs.
 */
public final class UploadTimer {
    public UploadTimer(int kind, boolean enabled) {
    }
}
