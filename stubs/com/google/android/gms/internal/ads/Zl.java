// Stand-in for a Mobile Ads SDK internal: a stage listener; it hands the value on (plain).
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public class Zl implements Function<Object, Object> {
    public Zl(Object t, vr signals, sr source) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
