// Stand-in for a Mobile Ads SDK internal: the ad adapter, which is handed the request info (plain).
package com.google.android.gms.internal.ads;

public class Wg {
    public Ka info;

    public void F0(Ka info) {
        this.info = info;
    }
}
