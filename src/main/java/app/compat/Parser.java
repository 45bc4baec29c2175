package app.compat;

/**
 * Parses the values that the ad helpers read.
 */
public final class Parser {
}
