/*
 * Holds the description of a remote call without changing it. target is untyped, so it can hold a
 * call body or another RemoteCall, and the features array is stored without a copy.
 */
package app.connection;

import app.common.ApiFeature;

/**
 * Describes a remote call: its target (the call body, or a RemoteCall wrapping it), the features it
 * needs and whether missing ones are resolved for the user.
 */
public final class RemoteCall {
    public final Object target;
    public final ApiFeature[] features;
    public final boolean autoResolveMissingFeatures;

    public RemoteCall(Object target, ApiFeature[] features, boolean autoResolveMissingFeatures) {
        this.target = target;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }
}
