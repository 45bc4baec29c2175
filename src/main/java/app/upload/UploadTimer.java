package app.upload;

/**
 * Times uploads of one kind; enabled tells whether it runs.
 */
public final class UploadTimer {
    public final int kind;
    public final boolean enabled;

    public UploadTimer(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
