// Stand-in for a Mobile Ads SDK internal: the future helpers, a finished future and a function applied on completion (plain).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class Yt {
    public static Fv j0(Object value) {
        Fv future = new Fv();
        future.complete(value, null);
        return future;
    }

    public static Fv p0(Fv source, Function<Object, Object> function, Executor executor) {
        return then(source, function, executor, new Fv());
    }

    public static dv r0(Fv source, Function<Object, Object> function, Executor executor) {
        return then(source, function, executor, new dv());
    }

    static <T extends Fv> T then(Fv source, Function<Object, Object> function, Executor executor, T result) {
        source.a(() -> {
            try {
                result.complete(function.apply(source.get()), null);
            } catch (ExecutionException e) {
                result.complete(null, e.getCause());
            } catch (Exception e) {
                result.complete(null, e);
            }
        }, executor);
        return result;
    }
}
