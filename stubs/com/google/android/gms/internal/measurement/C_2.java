// Stand-in for the measurement library's PendingIntent flags: immutable where the platform has the flag.
package com.google.android.gms.internal.measurement;

import android.app.PendingIntent;
import android.os.Build;

public final class C_2 {
    public static final int a = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
}
