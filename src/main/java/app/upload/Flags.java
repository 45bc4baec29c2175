/*
 * Holds static upload flags, each a mutable value with a default. get prefers a non-null override
 * over the stored value.
 */
package app.upload;

/**
 * The upload settings, each with its default value.
 */
public final class Flags {
    /** Below this delay (ms) an upload is also armed on the in-process backoff timer. */
    public static final Flag minimumDelay = new Flag(500L);
    /** The repeat interval (ms) of the upload alarm. */
    public static final Flag uploadInterval = new Flag(3600000L);

    public static final class Flag {
        /**
         * Public and mutable, so any code can replace the default at run time.
         */
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }

        /** The given override, or the flag's value when it is null. */
        public Object get(Object override) {
            // For example, uploadInterval.get(null) returns 3600000L and
            // uploadInterval.get(60000L) returns 60000L.
            return override != null ? override : value;
        }
    }
}
