/*
 * Logs a debug line under the tag MainActivity when Mobile Ads reports that its initialization is
 * complete.
 */
package listener;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when Mobile Ads has started.
 */
public final class InitializationListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("MainActivity", "Mobile Ads initialized");
    }
}
