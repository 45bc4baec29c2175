// Stand-in for a Mobile Ads SDK internal: a stage of the ad request flow, a future of its source with its steps applied (plain).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ar extends Fv {
    public final Fv source;
    private final List<Function<Object, Object>> steps = new ArrayList<>();

    public ar(Fv source, cr stage) {
        this.source = source;
    }

    public ar p(Function<Object, Object> step) {
        steps.add(step);
        return this;
    }

    public ar q(Function<Object, Object> step) {
        return p(step);
    }

    /** Ends the stage: once the source completes, its value goes through the steps in order. */
    public ar e() {
        return Yt.then(source, value -> {
            for (Function<Object, Object> step : steps) value = step.apply(value);
            return value;
        }, Runnable::run, this);
    }
}
