// Stand-in for a Mobile Ads SDK internal: the callback that gets a finished ad request's outcome (plain).
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

public class Al implements Consumer<Object> {
    public Al(Object owner, int kind) {
    }

    @Override
    public void accept(Object outcome) {
    }
}
