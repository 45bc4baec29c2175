package app.compat;

/**
 * Writes values into a Bundle.
 */
public final class BundleWriter {
}
