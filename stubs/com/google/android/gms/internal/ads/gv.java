package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the future of an ad request body (plain).
public class gv extends Fv {
}
