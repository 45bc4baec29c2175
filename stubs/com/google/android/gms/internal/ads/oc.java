// Stand-in for a Mobile Ads SDK internal: the request timing (plain).
package com.google.android.gms.internal.ads;

public class oc {
}
