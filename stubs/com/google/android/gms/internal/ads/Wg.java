package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the ad adapter, which is handed the request info (plain).
public class Wg {
    public Ka info;

    public void F0(Ka info) {
        this.info = info;
    }
}
