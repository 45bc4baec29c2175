/*
 * Runs once when the application process starts, and sets up OneSignal push notifications before
 * any activity is created.
 */
package in.pribetra.ifscode;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Push notification setup.
        OneSignal.O();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
