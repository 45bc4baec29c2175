/*
 * An exception that carries a call's Status and uses its text as the message.
 */
package app.api;

import com.google.android.gms.common.api.Status;

/**
 * A call that failed with status.
 */
public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        // status must not be null, because toString is called on it before the field is set.
        super(status.toString());
        this.status = status;
    }
}
