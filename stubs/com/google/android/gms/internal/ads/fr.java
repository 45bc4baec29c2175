// Stand-in for a Mobile Ads SDK internal: the ad request flow, which opens each stage (plain).
package com.google.android.gms.internal.ads;

public class fr {
    public ar b(Fv source, cr stage) {
        return new ar(source, stage);
    }
}
