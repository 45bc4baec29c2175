// Stand-in (plain) for the ad SDK's internal collector that Dependencies holds.
package com.google.android.gms.internal.ads;

public final class Jb {
}
