// Stand-in for Google Play services' tracker of a connection's pending results.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Fe {
    // Each pending result source with its keep-alive flag; a source leaves once its task completes.
    public final Map b = Collections.synchronizedMap(new HashMap());
}
