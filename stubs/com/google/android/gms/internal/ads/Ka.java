// Stand-in for a Mobile Ads SDK internal: the ad request info; t is what its stage listener is built from (plain).
package com.google.android.gms.internal.ads;

public class Ka {
    public Object t;
}
