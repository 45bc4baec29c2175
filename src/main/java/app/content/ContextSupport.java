/*
 * A static lock object in a class that cannot be instantiated, since the constructor is private.
 */
package app.content;

/**
 * Guards the creation of app folders by hand.
 */
public final class ContextSupport {
    public static final Object lock = new Object();

    private ContextSupport() {
    }
}
