// Stand-in (plain) for the ad SDK's internal logger that Dependencies holds.
package com.google.android.gms.internal.ads;

public final class J4 {
    public J4(int kind) {
    }
}
