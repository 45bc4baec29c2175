package com.google.android.gms.internal.measurement;

/**
 * String joins.
 */
public final class h2_2 {

    private h2_2() {
    }

    public static String g(String a, String b) {
        return a + b;
    }

    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends a and b to builder and returns its whole text. */
    public static String i(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }
}
