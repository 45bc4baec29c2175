// Stand-in for a Mobile Ads SDK internal: the request signals (plain).
package com.google.android.gms.internal.ads;

public class vr {
}
