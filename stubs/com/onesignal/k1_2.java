// Stand-in for OneSignal's push set-up, plain: it keeps what it is given and sends nothing.
package com.onesignal;

import android.content.Context;

public final class k1_2 {

    public static Context context;

    public static String appId;

    private k1_2() {
    }

    /** The first set-up step; there is nothing to prepare without a push service. */
    public static void O() {
    }

    public static void y(Context context) {
        k1_2.context = context.getApplicationContext();
    }

    public static void M(String appId) {
        k1_2.appId = appId;
    }
}
