/*
 * Writes a map entry as two fields, its key under descriptor f_2.g and its value under f_2.h. When
 * JsonValueWriter is the context, d routes each part through writeField, so each becomes a named
 * JSON field.
 */
package app.json;

import i2.f_2;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements f2.d_2 {
    public final int kind;

    public EntryEncoder(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException
    {
        switch (this.kind)
        {
            case 1:
                Map.Entry entry = (Map.Entry) value;
                f2.e context = (f2.e) encoderContext;
                context.d(f_2.g, entry.getKey());
                context.d(f_2.h, entry.getValue());
                return;
            default:
                // Only kind 1 has an encoder. Any other kind rejects every value, and the message
                // names the value's canonical class.
                throw new f2.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
