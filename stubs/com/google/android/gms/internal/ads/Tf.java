// Stand-in for a Mobile Ads SDK internal: the holder of the ad response processing parts, n (plain).
package com.google.android.gms.internal.ads;

import work.WorkSpecDao;

public class Tf {
    public final WorkSpecDao n;

    public Tf(WorkSpecDao n) {
        this.n = n;
    }
}
