// Stand-in for the Mobile Ads SDK's ad response data, plain: it collects no signals.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class r3_2 {

    public final Signals b = new Signals();

    /** Adds the signals to the address as a query parameter; none leaves it as it is. */
    public static Uri c(Uri uri, String signals) throws s3_2 {
        if (signals == null || signals.isEmpty()) {
            return uri;
        }
        if (uri.isOpaque()) {
            throw new s3_2("Cannot add a query to " + uri);
        }
        return uri.buildUpon().appendQueryParameter("signals", signals).build();
    }

    public static final class Signals {

        /** The signals: none are gathered without an ad service, so only a test's own call sets them. */
        public String data;

        public String h(Context context) {
            return data;
        }
    }
}
