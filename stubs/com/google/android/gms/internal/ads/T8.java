// Stand-in for a Mobile Ads SDK internal: a named engine function; it hands its input on (plain).
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public class T8 implements Function<Object, Object> {
    public T8(String name) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
