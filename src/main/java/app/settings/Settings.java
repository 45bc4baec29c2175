/*
 * An immutable bundle of parsed settings values, all set in one constructor and read directly
 * through public final fields.
 */
package app.settings;

import app.features.FeatureFlags;
import app.session.SessionLimits;

/**
 * Parsed settings: when they expire (ms since the epoch), the session limits, the features and the
 * on-demand upload rate with its backoff.
 */
public final class Settings {
    public final long expiresAt;
    public final SessionLimits sessionLimits;
    public final FeatureFlags featureFlags;
    /**
     * Rate and backoff values are kept as given; no range is checked here.
     */
    public final double uploadRate;
    public final double backoffBase;
    public final int backoffStepDuration;

    /**
     * Stores every argument unchanged; null is accepted for the object fields.
     */
    public Settings(long expiresAt, SessionLimits sessionLimits, FeatureFlags featureFlags, double uploadRate, double backoffBase, int backoffStepDuration) {
        this.expiresAt = expiresAt;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.uploadRate = uploadRate;
        this.backoffBase = backoffBase;
        this.backoffStepDuration = backoffStepDuration;
    }
}
