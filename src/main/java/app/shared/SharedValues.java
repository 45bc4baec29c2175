/*
 * Exposes one eagerly created, shared instance through a static constant.
 */
package app.shared;

/**
 * The one shared value that kind 2 provides.
 */
public final class SharedValues {
    public static final SharedValues DEFAULT = new SharedValues();
}
