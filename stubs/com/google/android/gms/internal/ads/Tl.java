// Stand-in for a Mobile Ads SDK internal: the input converter of an engine function (plain).
package com.google.android.gms.internal.ads;

public class Tl {
    public static final Tl d = new Tl();
}
