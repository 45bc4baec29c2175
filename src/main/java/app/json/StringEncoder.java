/*
 * Bridges String values to the writer: a casts the value to String and the context to g_2, then
 * hands the string on. A non-String value throws ClassCastException.
 */
package app.json;

import f2.g_2;

import java.io.IOException;

/**
 * Value encoder for String: the writer has no String branch of its own, so strings are written
 * through this one, registered by String.class among the bare-value encoders.
 */
public final class StringEncoder implements f2.f_2 {
    @Override
    public final void a(Object value, Object encoderContext) throws IOException
    {
        ((g_2) encoderContext).a((String) value);
    }
}
