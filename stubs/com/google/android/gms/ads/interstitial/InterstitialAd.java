// Stand-in for Google Mobile Ads' InterstitialAd: every load answers no fill unless a test filled it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialAd {

    private static final AtomicBoolean fillNext = new AtomicBoolean();

    private FullScreenContentCallback callback;

    private boolean showing;

    private InterstitialAd() {
    }

    /** Answers at once, on the caller's thread: no fill, unless fillNextLoad() was called before. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (fillNext.getAndSet(false)) {
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError("No fill."));
        }
    }

    /** Test-only: the next load, and that one alone, gets an ad. */
    public static void fillNextLoad() {
        fillNext.set(true);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Nothing is drawn; showing only sets the flag that dismiss() checks.
        showing = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Test-only: the user closes the ad shown; does nothing when it is not showing. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
