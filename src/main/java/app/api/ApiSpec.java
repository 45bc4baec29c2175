package app.api;

/**
 * Names an API that clients connect to. Specs compare by identity: each API has one.
 */
public final class ApiSpec {
    public final String name;

    public ApiSpec(String name) {
        this.name = name;
    }
}
