package app.buffer;

/**
 * A buffer of pending values.
 */
public final class Buffer {
}
