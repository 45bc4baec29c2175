package app.api;

/**
 * An API that clients connect to. Specs compare by identity: each API has one.
 */
public final class ApiSpec {
}
