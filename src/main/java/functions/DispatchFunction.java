/*
 * A dispatch step whose apply always throws IllegalStateException("No fill"), whatever request it
 * is given.
 */
package functions;

import java.util.function.Function;

/**
 * Sends a prepared ad request on (ad SDK piece, plain): no ad server is reached, so it answers no
 * fill.
 */
public final class DispatchFunction implements Function<Object, Object> {
    public DispatchFunction(Object owner, int kind, Object info) {
    }

    @Override
    public Object apply(Object request) {
        throw new IllegalStateException("No fill");
    }
}
