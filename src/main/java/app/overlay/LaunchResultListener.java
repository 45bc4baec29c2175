/*
 * Two callbacks report a launch's outcome; which one fires depends on the caller's mode.
 */
package app.overlay;

/**
 * Gets the outcome of a launch: a result code in direct mode, else whether it succeeded.
 */
public interface LaunchResultListener {
    void onResultCode(int resultCode);

    void onLaunchResult(boolean launched);
}
