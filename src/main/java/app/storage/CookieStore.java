/*
 * A type whose constructor takes a kind number and keeps no state.
 */
package app.storage;

/**
 * A store of cookies; kind tells the request cookies (7) from the session's (6).
 */
public final class CookieStore {
    public CookieStore(int kind) {
    }
}
