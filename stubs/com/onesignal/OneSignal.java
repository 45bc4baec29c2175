// Stand-in for OneSignal's push set-up, plain: it sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    private OneSignal() {
    }

    /** The first set-up step; there is nothing to prepare without a push service. */
    public static void O() {
    }

    /**
     * Both set-up calls are empty in this stub, unlike OneSignal, where initWithContext and
     * setAppId together start the SDK.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
