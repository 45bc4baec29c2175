package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the version wrapper an engine is built for (plain).
public class wr {
}
