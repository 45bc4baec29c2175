package app.dispatch;

/**
 * Dispatches work of one kind.
 */
public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
