// Stand-in for the Mobile Ads SDK's failure to add ad data to an address.
package com.google.android.gms.internal.ads;

public final class s3_2 extends Exception {

    public s3_2(String message) {
        super(message);
    }
}
