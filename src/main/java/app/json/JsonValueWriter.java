/*
 * Serializes Java values to JSON through an android.util.JsonWriter that wraps the given Writer.
 * The field methods (c, d, e, f) write a name taken from descriptor.a and then a value. d goes
 * through writeField, which applies the null policy and hands non-null values to writeValue.
 * writeValue dispatches on runtime type: built-in JSON shapes come first, then the two encoder
 * maps looked up by exact class, then enums, and last the fallback encoder. Every encoder is given
 * this instance back as its context, so nested objects are written by calling the same field
 * methods recursively on one shared JsonWriter.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import f2.f_2;
import f2.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements f2.e, g_2 {

    /**
     * Final and set to true in the constructor. ensureActive reads it before most writes.
     */
    public final boolean active;
    public final JsonWriter writer;
    public final Map valueEncoders;
    public final Map instanceEncoders;
    public final f2.d_2 fallbackEncoder;
    /**
     * When true, writeField drops a null field entirely, name included. When false, it writes the
     * name followed by JSON null.
     */
    public final boolean ignoreNulls;

    /**
     * Both maps are stored by reference rather than copied, so entries added to them later are
     * still seen by writeValue's lookups.
     */
    public JsonValueWriter(Writer writer, HashMap valueEncoders, HashMap instanceEncoders, EntryEncoder falllbackEncoder, boolean ignoreNulls)
    {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.valueEncoders = valueEncoders;
        this.instanceEncoders = instanceEncoders;
        this.fallbackEncoder = falllbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * a and b write a bare value with no field name and return this so calls can be chained.
     */
    @Override
    public final g_2 a(String val)
            throws IOException
    {
        ensureActive();
        this.writer.value(val);
        return this;
    }

    @Override
    public final g_2 b(boolean val)
            throws IOException
    {
        ensureActive();
        this.writer.value(val);
        return this;
    }

    /**
     * The name must be written before the value. JsonWriter expects name/value pairs while an
     * object is open.
     */
    @Override
    public final f2.e c(f2.c_2 descriptor, boolean val)
            throws IOException
    {
        String name = descriptor.a;
        ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        ensureActive();
        writer.value(val);
        return this;
    }

    /**
     * Unlike c, e and f, this path goes through writeField. Nulls therefore follow ignoreNulls,
     * and non-null objects get full type dispatch.
     */
    @Override
    public final f2.e d(f2.c_2 descriptor, Object obj)
            throws IOException
    {
        writeField(obj, descriptor.a);
        return this;
    }

    @Override
    public final f2.e e(f2.c_2 descriptor, int value)
            throws IOException
    {
        String name = descriptor.a;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final f2.e f(f2.c_2 descriptor, long value)
            throws IOException
    {
        String name = descriptor.a;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The order of checks decides the output. Numbers, arrays, Collections and Maps are handled
     * before the encoder maps are consulted, so a registered encoder for, say, an ArrayList class
     * is never reached. The maps are keyed by exact class, so a subclass of a registered class
     * does not match and falls through to the enum check or the fallback.
     */
    public final JsonValueWriter writeValue(Object value)
            throws IOException
    {
        JsonWriter writer = this.writer;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        // Covers boxed primitives and other Number types, all written as JSON numbers.
        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            // byte arrays become one Base64 string instead of a JSON array of numbers.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureActive();
                // NO_WRAP adds no line breaks. Example: bytes {1, 2, 3} become "AQID".
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                for (int element : (int[]) value) {
                    writer.value(element);
                }
            } else if (value instanceof long[]) {
                for (long element : (long[]) value) {
                    ensureActive();
                    writer.value(element);
                }
            } else if (value instanceof double[]) {
                for (double element : (double[]) value) {
                    writer.value(element);
                }
            } else if (value instanceof boolean[]) {
                for (boolean element : (boolean[]) value) {
                    writer.value(element);
                }
            } else if (value instanceof Number[]) {
                // Elements go back through writeValue, so null entries become JSON null. Example:
                // Integer[]{1, null} becomes [1,null].
                for (Number element : (Number[]) value) {
                    writeValue(element);
                }
            } else {
                // Remaining reference arrays recurse element by element. Nested arrays,
                // collections and maps therefore come out as nested JSON.
                for (Object element : (Object[]) value) {
                    writeValue(element);
                }
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            writer.beginArray();
            for (Object element : collection) {
                writeValue(element);
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            writer.beginObject();
            // Each entry is written with writeField, so ignoreNulls also applies to map values.
            // Example: with ignoreNulls true, {"a": null, "b": 2} becomes {"b":2}.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    writeField(entry.getValue(), name);
                } catch (ClassCastException exception) {
                    // A non-String key is reported with its value and class. Example: key 5 gives
                    // "got 5 of type class java.lang.Integer".
                    String message = String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass());
                    throw new f2.b_2(message, exception);
                }
            }
            writer.endObject();
            return this;
        }
        // Registered object encoders write a nested JSON object
        f2.a_2 objectEncoder = (f2.d_2) this.valueEncoders.get(value.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.a(value, this);
            writer.endObject();
            return this;
        }
        // Registered value encoders write a single JSON value
        f2.a_2 valueEncoder = (f_2) this.instanceEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // Enums are written by constant name, not by ordinal or via toString.
            String name = ((Enum) value).name();
            ensureActive();
            writer.value(name);
            return this;
        }
        // Anything still unmatched is wrapped in an object, and the fallback encoder writes its
        // fields into it.
        writer.beginObject();
        this.fallbackEncoder.a(value, this);
        writer.endObject();
        return this;
    }


    /**
     * Example with ignoreNulls false: writeField(null, "id") emits "id":null. With ignoreNulls
     * true, the same call emits nothing.
     */
    public final JsonValueWriter writeField(Object value, String name)
            throws IOException {
        JsonWriter jsonWriter;
        boolean skipNulls = this.ignoreNulls;
        if (skipNulls) {
            if (value != null) {
                this.ensureActive();
                jsonWriter = this.writer;
                jsonWriter.name(name);
                this.writeValue(value);
            }
            return this;
        }
        this.ensureActive();
        jsonWriter = this.writer;
        jsonWriter.name(name);
        // A null is written directly here rather than through writeValue, because the name is
        // already written and a value must follow it.
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        this.writeValue(value);
        return this;
    }

    /**
     * Throws IllegalStateException when active is false, before anything reaches the JsonWriter.
     */
    public final void ensureActive() {
        boolean isActive = this.active;
        if (!isActive) {
            IllegalStateException illegalStateException = new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
            throw illegalStateException;
        }
    }
}
