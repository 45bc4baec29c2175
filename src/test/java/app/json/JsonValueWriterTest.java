/*
 * Checks the text JsonValueWriter writes for maps holding strings, numbers, nested lists, int and
 * byte arrays, enums, nulls and map entries. It also checks that output with and without null
 * skipping differs only by the top-level null, and the error for a non-String map key. write
 * builds a fresh writer over a StringWriter with StringEncoder registered for String only, then
 * flushes before reading the text.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.messaging.MessageType;

import java.io.IOException;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {

    private static String write(Object value, boolean ignoreNulls) throws IOException {
        StringWriter out = new StringWriter();
        HashMap instanceEncoders = new HashMap();
        instanceEncoders.put(String.class, new StringEncoder());
        JsonValueWriter json = new JsonValueWriter(out, new HashMap(), instanceEncoders, new EntryEncoder(1), ignoreNulls);
        json.writeValue(value);
        // Flushing pushes any buffered text into out before it is read; without it the string
        // could come back incomplete.
        json.writer.flush();
        return out.toString();
    }

    @Test
    public void writesEachKindOfValue() throws IOException {
        // LinkedHashMap keeps insertion order, which lets the expected string fix the order of the
        // keys.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "text");
        map.put("n", 2.5);
        // The null inside the nested list is written even when ignoreNulls is true.
        map.put("list", Arrays.asList(1, Arrays.asList("a", null)));
        map.put("ints", new int[] {3, 4});
        map.put("bytes", new byte[] {1, 2, 3});
        map.put("enum", MessageType.TOPIC);
        map.put("none", null);
        // A Map.Entry is written as an object with "key" and "value" members, and the long 7 comes
        // out as plain 7.
        map.put("entry", new AbstractMap.SimpleEntry<>("k", 7L));

        assertEquals("{\"s\":\"text\",\"n\":2.5,\"list\":[1,[\"a\",null]],\"ints\":[3,4],\"bytes\":\"AQID\","
                + "\"enum\":\"TOPIC\",\"none\":null,\"entry\":{\"key\":\"k\",\"value\":7}}", write(map, false));
        // With ignoreNulls, only the top-level "none" pair drops out.
        assertEquals("{\"s\":\"text\",\"n\":2.5,\"list\":[1,[\"a\",null]],\"ints\":[3,4],\"bytes\":\"AQID\","
                + "\"enum\":\"TOPIC\",\"entry\":{\"key\":\"k\",\"value\":7}}", write(map, true));
    }

    @Test
    public void nonStringKeyFailsWithEncodingException() {
        Map<Object, Object> map = new HashMap<>();
        // The Integer key 1 makes writing fail. The message names both the key's value and its
        // class.
        map.put(1, "one");
        f2.b_2 failure = assertThrows(f2.b_2.class, () -> write(map, false));
        assertEquals("Only String keys are currently supported in maps, got 1 of type class java.lang.Integer instead.",
                failure.getMessage());
    }
}
