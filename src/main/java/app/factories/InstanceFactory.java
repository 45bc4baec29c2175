package app.factories;

/**
 * Makes instances by kind; they are handed out through Provider.get().
 */
public interface InstanceFactory {
}
