// Stand-in for OneSignal's push set-up, plain: it sends nothing.
package com.onesignal;

import android.content.Context;

public final class k1_2 {

    private k1_2() {
    }

    /** The first set-up step; there is nothing to prepare without a push service. */
    public static void O() {
    }

    public static void y(Context context) {
    }

    public static void M(String appId) {
    }
}
