/*
 * Holds a connection result as an integer code. SUCCESS is a shared zero-code instance, but
 * isSuccess compares codes, so any outcome built with 0 also succeeds.
 */
package app.common;

/**
 * The result of a connection attempt: code 0 is success, any other code a failure.
 */
public final class ConnectionOutcome {
    public static final ConnectionOutcome SUCCESS = new ConnectionOutcome(0);

    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
