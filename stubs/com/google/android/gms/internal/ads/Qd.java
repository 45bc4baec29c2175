// Stand-in for the Play services module version choice: local version a, remote version b, choice c.
package com.google.android.gms.internal.ads;

public final class Qd {
    public int a;
    public int b;
    public int c;

    public Qd(int kind) {
    }
}
