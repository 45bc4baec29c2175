// Stand-in for a Mobile Ads SDK internal: an ad response (plain).
package com.google.android.gms.internal.ads;

public class La {
}
