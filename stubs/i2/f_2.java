// Stand-in for the Firebase encoders' map entry field descriptors: "key" and "value".
package i2;

import f2.c_2;

public final class f_2 {
    public static final c_2 g = new c_2("key");
    public static final c_2 h = new c_2("value");
}
