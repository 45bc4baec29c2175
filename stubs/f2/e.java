// Stand-in for the Firebase encoders' object encoder context: named fields of the object being written.
package f2;

import java.io.IOException;

public interface e {
    e c(c_2 descriptor, boolean value) throws IOException;

    e d(c_2 descriptor, Object value) throws IOException;

    e e(c_2 descriptor, int value) throws IOException;

    e f(c_2 descriptor, long value) throws IOException;
}
