/*
 * Clears a search screen's interstitial reference once the full-screen ad closes or fails to show,
 * so that screen does not show the same ad again. Both callbacks share clear, which picks the
 * activity class by screen and casts listener.owner to it.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import in.pribetra.ifscode.activity.SearchByBankActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

/**
 * The interstitial's full-screen callback. screen 1 is SearchByBankActivity, 2
 * SearchByIFSCActivity, any other UniversalSearchActivity: once the ad is dismissed or fails to
 * show, that screen's interstitialAd is cleared, so it is shown once only.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final AdLoadListener listener;

    public final int screen;

    public InterstitialContentCallback(AdLoadListener listener, int screen) {
        this.listener = listener;
        this.screen = screen;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        clear("The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        clear("The ad failed to show.");
    }

    private void clear(String message) {
        // owner must match screen. For example, screen 1 with any owner other than a
        // SearchByBankActivity throws ClassCastException. An unknown screen number, such as 0 or
        // 3, takes the UniversalSearchActivity branch.
        switch (screen) {
            case 1:
                Log.d("SearchByBankActivity", message);
                ((SearchByBankActivity) listener.owner).interstitialAd = null;
                // The return stops the switch from falling through into the next screen's branch
                // and clearing the wrong activity.
                return;
            case 2:
                Log.d("SearchByIFSCActivity", message);
                ((SearchByIFSCActivity) listener.owner).interstitialAd = null;
                return;
            default:
                Log.d("UniversalSearchActivity", message);
                ((UniversalSearchActivity) listener.owner).interstitialAd = null;
        }
    }
}
