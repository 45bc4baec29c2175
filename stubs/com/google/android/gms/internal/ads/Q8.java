// Stand-in for a Mobile Ads SDK internal: the output converter of an engine function (plain).
package com.google.android.gms.internal.ads;

public class Q8 {
    public static final Q8 c = new Q8();
}
