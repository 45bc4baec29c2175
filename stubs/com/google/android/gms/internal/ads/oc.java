package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the request timing (plain).
public class oc {
}
