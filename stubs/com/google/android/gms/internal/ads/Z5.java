// Stand-in (plain) for the ad SDK's flag set: the two launch flags and their start-up defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.flags.FlagRegistry;

public final class Z5 {
    // Open a launched URL in a new task, with the custom-tab opt-out extra.
    public static final Object L3 = "launch_new_task";
    // Let the intent utility prepare a launched URL's intent.
    public static final Object K3 = "launch_prepare_intent";

    // Sets the flags that have no value yet to their defaults (off).
    public static void a(Context context) {
        FlagRegistry.INSTANCE.values.putIfAbsent(L3, Boolean.FALSE);
        FlagRegistry.INSTANCE.values.putIfAbsent(K3, Boolean.FALSE);
    }
}
