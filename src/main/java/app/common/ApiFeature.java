package app.common;

/**
 * A feature of a remote API that a call may require.
 */
public final class ApiFeature {
}
