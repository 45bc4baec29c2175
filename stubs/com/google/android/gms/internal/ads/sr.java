package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: a trace source of a given kind (plain).
public class sr {
    public final int kind;

    public sr(int kind) {
        this.kind = kind;
    }
}
