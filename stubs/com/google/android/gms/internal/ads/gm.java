// Stand-in for the Mobile Ads SDK's internal state that the splash task reads; nothing is started here.
package com.google.android.gms.internal.ads;

public final class gm {

    public static int o;

    private gm() {
    }
}
