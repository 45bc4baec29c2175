// Stand-in for a Mobile Ads SDK setting with its default: the ad search page path, empty (no ad server here).
package com.google.android.gms.internal.ads;

public final class l6 {

    public static final l6 d = new l6("");

    private final Object value;

    private l6(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
