/*
 * An immutable record keyed by package, origin and name, carrying a consent string alongside.
 * matches treats each null argument as a wildcard.
 */
package app.upload;

/**
 * A record for a package: where it came from, its name and the package's consent string.
 */
public final class WorkRequest {
    public final String packageName;
    public final String origin;
    public final String name;
    public final String consent;

    public WorkRequest(String packageName, String origin, String name, String consent) {
        this.packageName = packageName;
        this.origin = origin;
        this.name = name;
        this.consent = consent;
    }

    /** Whether each given value is null or equal to this record's. */
    public boolean matches(String packageName, String origin, String name) {
        // consent never takes part in matching. A record field that is null matches only a null
        // argument. For example, matches("p", null, "n") is true for any origin of package p with
        // name n.
        return (packageName == null || packageName.equals(this.packageName))
            && (origin == null || origin.equals(this.origin))
            && (name == null || name.equals(this.name));
    }
}
