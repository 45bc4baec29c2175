package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the future of a processed ad response (plain).
public class dv extends Fv {
}
