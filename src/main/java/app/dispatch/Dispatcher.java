/*
 * An object made for one integer kind of work.
 */
package app.dispatch;

/**
 * Dispatches work of one kind.
 */
public final class Dispatcher {
    public Dispatcher(int kind) {
    }
}
