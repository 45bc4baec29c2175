// Stand-in for a Mobile Ads SDK internal: a step of the ad request flow by kind; it hands the value on (plain).
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public class f8 implements Function<Object, Object> {
    public f8(Object owner, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
