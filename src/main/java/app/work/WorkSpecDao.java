package app.work;

/**
 * The callback that a deferred upload step reports to.
 */
public interface WorkSpecDao {
}
