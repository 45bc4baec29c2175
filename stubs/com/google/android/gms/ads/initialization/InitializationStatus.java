// Stand-in for Google Mobile Ads' InitializationStatus: start-up is done, with no mediation adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
