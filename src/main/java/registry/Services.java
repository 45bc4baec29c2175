/*
 * A single shared Services holds an Engines factory, and each Engine hands out a T8 built from a
 * function name.
 */
package registry;

import android.content.Context;

import com.google.android.gms.internal.ads.T8;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.wr;

/**
 * The ad SDK's shared services (ad SDK piece, plain): the script engines that hold named functions.
 */
public final class Services {
    public static final Services instance = new Services();

    public final Engines engines = new Engines();

    public static final class Engines {
        /**
         * Returns a new Engine on every call, so engines are never shared between callers.
         */
        public Engine getEngine(Context context, oc timing, wr wrapper) {
            return new Engine();
        }
    }

    public static final class Engine {
        /** The engine's function of that name, with its input and output converters. */
        public T8 a(String name, Object input, Object output) {
            // This is also new on every call, so two calls with the same name give two distinct
            // objects.
            return new T8(name);
        }
    }
}
