// Stand-in (plain) for the ad SDK's internal validator that Dependencies holds.
package com.google.android.gms.internal.ads;

public final class v3_2 {
    public v3_2(int kind) {
    }
}
