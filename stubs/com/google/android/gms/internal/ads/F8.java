// Stand-in (plain) for one of the ad SDK's internal helpers that Dependencies holds (pool, storage, encoder, resolver, tracker).
package com.google.android.gms.internal.ads;

public final class F8 {
    public F8(int kind) {
    }
}
