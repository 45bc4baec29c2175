/*
 * Marks an ApiFailure as resolvable by its type alone; it adds no state beyond the inherited
 * status.
 */
package app.api;

import com.google.android.gms.common.api.Status;

/**
 * A failure whose status carries a resolution the user can start.
 */
public final class ResolvableApiFailure extends ApiFailure {
    public ResolvableApiFailure(Status status) {
        super(status);
    }
}
