/*
 * A one-method callback told when a launch has happened.
 */
package app.overlay;

/**
 * Hears that an ad's target was launched.
 */
public interface LaunchListener {
    void onLaunched();
}
