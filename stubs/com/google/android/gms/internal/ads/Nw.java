// Stand-in (plain) for the ad SDK's internal result mapper that Dependencies holds.
package com.google.android.gms.internal.ads;

public final class Nw {
    public Nw(int kind) {
    }
}
