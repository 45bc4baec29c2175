package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal: the stages of the ad request flow (plain).
public enum cr {
    PREPARE_HTTP_REQUEST,
    PROXY,
    PRE_PROCESS
}
