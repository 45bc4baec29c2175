// Stand-in for a Mobile Ads SDK internal: the stages of the ad request flow (plain).
package com.google.android.gms.internal.ads;

public enum cr {
    PREPARE_HTTP_REQUEST,
    PROXY,
    PRE_PROCESS
}
