// Stand-in for a Mobile Ads SDK internal: the future of a processed ad response (plain).
package com.google.android.gms.internal.ads;

public class dv extends Fv {
}
