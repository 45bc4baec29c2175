// Stand-in for a Mobile Ads SDK internal: a trace source of a given kind (plain).
package com.google.android.gms.internal.ads;

public class sr {
    public sr(int kind) {
    }
}
