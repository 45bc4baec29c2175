package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: an ad response (plain).
public class La {
}
