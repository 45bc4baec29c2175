package app.listener;

import android.util.Log;

import com.google.ads.mediation.d_2;

import adcore.AdFailure;
import ads.AdLoadHandler;
import ads.LoadedInterstitial;
import base.BaseActivity;
import in.pribetra.ifscode.activity.SearchByBankActivity;
import in.pribetra.ifscode.activity.SearchByIFSCActivity;
import in.pribetra.ifscode.activity.UniversalSearchActivity;

/**
 * One handler shared by three screens. activityIndex 0 means SearchByBankActivity, 1 means
 * SearchByIFSCActivity, and any other value means UniversalSearchActivity. owner must be of that
 * type, or the cast throws ClassCastException.
 */
public final class AdLoadListener extends AdLoadHandler {

    public final BaseActivity owner;

    public final int activityIndex;

    public AdLoadListener(BaseActivity owner, int activityIndex) {

        this.activityIndex = activityIndex;

        this.owner = owner;

    }

    @Override
    public final void onLoadFailed(AdFailure loadAdError) {

        // On failure, the message is logged under the screen's tag and that screen's
        // interstitialAd is set to null.
        switch (activityIndex) {

            case 0:

                int i = SearchByBankActivity.DEFAULT_MODE;

                Log.i("SearchByBankActivity", (String) loadAdError.message);

                ((SearchByBankActivity) owner).interstitialAd = null;

                return;

            case 1:

                int j = SearchByIFSCActivity.DEFAULT_MODE;

                Log.i("SearchByIFSCActivity", (String) loadAdError.message);

                ((SearchByIFSCActivity) owner).interstitialAd = null;

                return;

            default:

                int k = UniversalSearchActivity.DEFAULT_MODE;

                Log.i("UniversalSearchActivity", (String) loadAdError.message);

                ((UniversalSearchActivity) owner).interstitialAd = null;

        }

    }

    /**
     * object must be a LoadedInterstitial. It is stored on the owner before its callback is set.
     * d_2 receives this listener plus 1, 2 or 3, matching activityIndex 0, 1 and other.
     */
    @Override
    public final void onLoaded(Object object) {

        BaseActivity owner = this.owner;

        switch (this.activityIndex) {

            case 0:

                LoadedInterstitial interstitialAd = (LoadedInterstitial) object;

                ((SearchByBankActivity) owner).interstitialAd = interstitialAd;

                int i = SearchByBankActivity.DEFAULT_MODE;

                Log.i("SearchByBankActivity", "onAdLoaded");

                interstitialAd.setCallback(new d_2(this, 1));

                return;

            case 1:

                LoadedInterstitial interstitialAd2 = (LoadedInterstitial) object;

                ((SearchByIFSCActivity) owner).interstitialAd = interstitialAd2;

                int i2 = SearchByIFSCActivity.DEFAULT_MODE;

                Log.i("SearchByIFSCActivity", "onAdLoaded");

                interstitialAd2.setCallback(new d_2(this, 2));

                return;

            default:

                LoadedInterstitial interstitialAd3 = (LoadedInterstitial) object;

                ((UniversalSearchActivity) owner).interstitialAd = interstitialAd3;

                int i3 = UniversalSearchActivity.DEFAULT_MODE;

                Log.i("UniversalSearchActivity", "onAdLoaded");

                interstitialAd3.setCallback(new d_2(this, 3));

        }

    }

}
