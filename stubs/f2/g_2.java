// Stand-in for the Firebase encoders' value encoder context: one bare value.
package f2;

import java.io.IOException;

public interface g_2 {
    g_2 a(String value) throws IOException;

    g_2 b(boolean value) throws IOException;
}
