// Stand-in for a Mobile Ads SDK internal: makes trace sources (plain).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class tk {
    public static sr f(Context context, int kind) {
        return new sr(kind);
    }
}
