// Stand-in for Google Mobile Ads' LoadAdError: why a load brought no ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
