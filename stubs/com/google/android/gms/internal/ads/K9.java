// Stand-in for the Mobile Ads SDK's internal log: messages go to the platform log under "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class K9 {

    private K9() {
    }

    public static void q(String message) {
        Log.e("Ads", message);
    }

    public static void r(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
