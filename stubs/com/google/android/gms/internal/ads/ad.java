// Stand-in (plain) for the ad SDK's internal config store that Dependencies holds.
package com.google.android.gms.internal.ads;

public final class ad {
}
