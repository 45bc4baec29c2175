// Stand-in for a Mobile Ads SDK internal: the version wrapper an engine is built for (plain).
package com.google.android.gms.internal.ads;

public class wr {
}
