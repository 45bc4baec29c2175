// Stand-in for the Firebase encoders' base encoder interface: writes one value into a context.
package f2;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
