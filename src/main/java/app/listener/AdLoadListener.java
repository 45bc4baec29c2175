/*
 * Receives the outcome of an interstitial ad load for one of three search screens and records it
 * on that screen. activityIndex selects the screen: 0 casts the owner to SearchByBankActivity, 1
 * to SearchByIFSCActivity, and any other value to UniversalSearchActivity. The owner passed in
 * must be of the matching type, or the cast throws ClassCastException. On failure the error
 * message is logged and the screen's interstitialAd field is set to null. On success the ad is
 * stored in that field and given a full-screen content callback.
 */
package app.listener;

import android.util.Log;


import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

public final class AdLoadListener extends InterstitialAdLoadCallback {

    /**
     * The screen that requested the ad. Both callbacks write its interstitialAd field, so that
     * field holds the outcome of the most recent load.
     */
    public final AppCompatActivity owner;

    /**
     * Picks the owner's concrete type and the log tag. Values 0 and 1 name two screens, and every
     * other value falls to the universal search screen.
     */
    public final int activityIndex;

    public AdLoadListener(AppCompatActivity owner, int activityIndex) {

        this.activityIndex = activityIndex;

        this.owner = owner;

    }

    /**
     * Clearing the field on failure keeps the owner from holding an ad left from an earlier load.
     * The log tag is the screen's class name, so index 1 logs under SearchByIFSCActivity.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (activityIndex) {

            case 0:

                int i = SearchByBankActivity.DEFAULT_MODE;

                Log.i("SearchByBankActivity", (String) loadAdError.getMessage());

                ((SearchByBankActivity) owner).interstitialAd = null;

                return;

            case 1:

                int j = SearchByIFSCActivity.DEFAULT_MODE;

                Log.i("SearchByIFSCActivity", (String) loadAdError.getMessage());

                ((SearchByIFSCActivity) owner).interstitialAd = null;

                return;

            // This is the last case, so control leaves the switch and the method without a return.
            default:

                int k = UniversalSearchActivity.DEFAULT_MODE;

                Log.i("UniversalSearchActivity", (String) loadAdError.getMessage());

                ((UniversalSearchActivity) owner).interstitialAd = null;

        }

    }

    /**
     * object is the loaded InterstitialAd. It is stored on the owner before its callback is set.
     * InterstitialContentCallback receives this listener plus 1, 2 or 3, matching activityIndex
     * 0, 1 and other.
     */
    @Override
    public final void onAdLoaded(InterstitialAd object) {

        AppCompatActivity owner = this.owner;

        switch (this.activityIndex) {

            case 0:

                InterstitialAd interstitialAd = (InterstitialAd) object;

                ((SearchByBankActivity) owner).interstitialAd = interstitialAd;

                int i = SearchByBankActivity.DEFAULT_MODE;

                Log.i("SearchByBankActivity", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this, 1));

                return;

            case 1:

                InterstitialAd interstitialAd2 = (InterstitialAd) object;

                ((SearchByIFSCActivity) owner).interstitialAd = interstitialAd2;

                int i2 = SearchByIFSCActivity.DEFAULT_MODE;

                Log.i("SearchByIFSCActivity", "onAdLoaded");

                interstitialAd2.setFullScreenContentCallback(new InterstitialContentCallback(this, 2));

                return;

            // Any index other than 0 or 1, negative values included, is handled as the universal
            // search screen.
            default:

                InterstitialAd interstitialAd3 = (InterstitialAd) object;

                ((UniversalSearchActivity) owner).interstitialAd = interstitialAd3;

                int i3 = UniversalSearchActivity.DEFAULT_MODE;

                Log.i("UniversalSearchActivity", "onAdLoaded");

                interstitialAd3.setFullScreenContentCallback(new InterstitialContentCallback(this, 3));

        }

    }

}
