package app.tasks;

/**
 * The TaskSource under the name DeferredTask uses.
 */
public final class ResultSource extends TaskSource {
}
