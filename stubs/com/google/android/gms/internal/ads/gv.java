// Stand-in for a Mobile Ads SDK internal: the future of an ad request body (plain).
package com.google.android.gms.internal.ads;

public class gv extends Fv {
}
